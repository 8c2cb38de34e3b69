/*
 * Wraps Firebase Realtime Database, Auth and Cloud Messaging behind a lazily created shared
 * instance. The constructor gets the default database, turns on disk persistence once, and records
 * the database in SingletonInAppBilling so later constructions skip that step. Callers read the
 * path templates through getters and fill the %s placeholders themselves. They then get a
 * reference through getDataReference(path), which also stores it as the current reference. Topic
 * subscription is a separate static helper keyed by the saved language preference.
 */
package com.dallevio.mainmenu.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevio.mainmenu.R;

public class FirebaseHelper {
    private static FirebaseHelper instance;

    private  FirebaseDatabase database;
    private DatabaseReference dataReference;
    private FirebaseAuth firebaseAuth;

    private String GENDERS_PATH = "/categories/genres/";
    private String LANGUAGES_PATH = "/categories/languages/";
    /**
     * One placeholder; for example, String.format with "x" gives "/categories/publisher/x/".
     */
    private String PUBLISHER_PATH = "/categories/publisher/%s/";
    /**
     * Two placeholders, which the caller fills in order.
     */
    private String GAME_FILTER_PATH = "/all/%s/%s/";
    private String MOVIES_PATH = "/movies/%s/";
    private String ALL_MOVIES_PATH = "/movies/";
    private String GAME_TOTAL_VOTES_PATH = "votes-totals";
    private String GAME_VOTES_PATH = "/votes/%s/";

    /**
     * This is an instance field that starts false for each new object. The null check on
     * SingletonInAppBilling is what stops persistence from being enabled again by a later
     * instance.
     */
    private boolean persistenceActive = false;

    public FirebaseHelper() {

        // database is always null at this point in the constructor, so this block runs on every
        // construction.
        if (database == null) {
            database = FirebaseDatabase.getInstance();
            if (!persistenceActive && SingletonInAppBilling.getFirebaseDatabase()==null) {
                persistenceActive = true; // onlyActiveOnce Time
                // Firebase throws if persistence is enabled after the database has already been
                // used. The exception is logged instead of thrown, so construction still
                // completes.
                try {
                    database.setPersistenceEnabled(true);
                } catch (Exception e) {
                    Log.d("Error firebase", e.getMessage());
                }
                // Recorded even when enabling failed, so later instances do not try again.
                SingletonInAppBilling.setFirebaseDatabase(database);

            }
        }
        firebaseAuth=FirebaseAuth.getInstance();
    }

    public static FirebaseHelper getInstance() {

        if (null == instance) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    /**
     * The topic is built from the saved language id: for example, id "es" gives "general_es". With
     * no saved id the topic ends in the underscore. The outcome of the task is only logged.
     */
    public  static void subscribeUnsubscribeTopic(Context context,boolean isSubscribe){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        String sharedPrefLanguageId = sharedPreferences.getString(context.getString(R.string.preferences_language), "");
        final String topic = "general"+"_"+sharedPrefLanguageId;
        if (isSubscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.d("FIREBASE Subscribe", "Subscrib topic: " + topic + " is " + task.isSuccessful());
                }
            });
        }else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.d("FIREBASE UnSubscribe", "UnSubscribe topic: " + topic + " is " + task.isSuccessful());
                }
            });
        }
    }

    public String getALL_MOVIES_PATH() {
        return ALL_MOVIES_PATH;
    }

    public DatabaseReference getDataReference() {
        return dataReference;
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    public String getGAME_FILTER_PATH() {
        return GAME_FILTER_PATH;
    }

    public String getGAME_TOTAL_VOTES_PATH() {
        return GAME_TOTAL_VOTES_PATH;
    }

    public String getGAME_VOTES_PATH() {
        return GAME_VOTES_PATH;
    }

    public String getGENDERS_PATH() {
        return GENDERS_PATH;
    }

    public String getLANGUAGES_PATH() {
        return LANGUAGES_PATH;
    }

    public String getMOVIES_PATH() {
        return MOVIES_PATH;
    }

    public String getPUBLISHER_PATH() {
        return PUBLISHER_PATH;
    }

    public void setDataReference(DatabaseReference dataReference) {
        this.dataReference = dataReference;
    }

    /**
     * Replacing the database here does not repeat the persistence setup, and later
     * getDataReference(path) calls use the new database.
     */
    public void setDatabase(FirebaseDatabase database) {
        this.database = database;
    }

    /**
     * Overwrites the stored reference, so getDataReference() afterwards returns this latest one;
     * before any call it is null unless setDataReference was used.
     */
    public DatabaseReference getDataReference(String path) {
        dataReference = database.getReference(path);
        return dataReference;
    }
}
