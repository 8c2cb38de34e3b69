// Stand-in for Firebase Realtime Database's DatabaseError: a read is refused only while a test has
// set FirebaseDatabase.readsDenied, as the server's rules would refuse it.
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
