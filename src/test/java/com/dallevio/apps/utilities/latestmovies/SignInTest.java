package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;

import com.dallevio.mainmenu.utilities.CipherAES;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;

public class SignInTest extends AppTestBase {

    @Test
    public void theCipheredUserIdIsStoredOnceAtStart() throws Exception {
        // A user signed in by an earlier start in this process is the one verify stores first.
        FirebaseUser earlier = FirebaseAuth.getInstance().getCurrentUser();
        startMain();
        // With no earlier user, the user this start signed in is the one stored.
        FirebaseUser stored = earlier != null ? earlier : FirebaseAuth.getInstance().getCurrentUser();
        String key = app.getString(R.string.userFirebase);
        assertEquals(CipherAES.cipher(stored.getUid()), prefs.getString(key, null));

        // A later sign-in and a second start leave the stored id as it is.
        FirebaseAuth.getInstance().signInAnonymously();
        startMain();
        // The stored id is still the first user's, whoever is signed in now.
        assertEquals(CipherAES.cipher(stored.getUid()), prefs.getString(key, null));
    }
}
