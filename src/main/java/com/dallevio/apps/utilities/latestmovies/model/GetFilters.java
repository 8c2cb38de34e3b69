/*
 * Loads a list of filter entries once from a named database node and passes it to a
 * FinishGetGenders callback, either as genres or as languages. Each method registers a
 * single-value listener on the node and then starts a 20-second timer. A one-element flag is set
 * by whichever listener method runs first, and the timer checks it so it does not report a failure
 * after data or a cancel has arrived. The callback gets true with the list on data (an empty list
 * when the node has no value), and false with an empty list on cancel or timeout. A null or empty
 * node name returns without calling the callback.
 */
package com.dallevio.apps.utilities.latestmovies.model;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.dallevio.apps.utilities.latestmovies.interfaces.FinishGetGenders;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public  class GetFilters {


    /**
     * Genre keys are cleaned before delivery, so each FilterModel carries the key without its "g"
     * characters.
     */
    public static void GetGenders(String Node, final FinishGetGenders callback)
    {
        if (Node==null || Node.compareTo("")==0)
            return;

        FirebaseHelper firebaseHelper= SingletonInAppBilling.getFirebaseHelper();

        // An array is used because the anonymous listener and timer classes can only capture
        // effectively final variables, but they still need to change this flag.
        final boolean[] finished = {false};

        ValueEventListener listener=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                List<FilterModel> Genders=new ArrayList<>();
                finished[0] =true;
                if (dataSnapshot.getValue()!=null)
                {
                    FilterModel model=new FilterModel();
                    if (dataSnapshot.getValue()!=null)
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            if (ds!=null) {
                                // Each child's fields map onto a new FilterModel. Because replace
                                // removes every "g" in the key, "g28" becomes "28".
                                model = ds.getValue(FilterModel.class);
                                // genre keys are stored with a "g" prefix
                                model.setKeyFirebase(ds.getKey().replace("g",""));
                            }
                            Genders.add(model);
                        }

                    // The list keeps the order in which the snapshot returns its children.
                    callback.getGenders(true,Genders);
                }
                else
                {
                    callback.getGenders(true,new ArrayList<FilterModel>());
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                finished[0] =true;
                callback.getGenders(false,new ArrayList<FilterModel>());
            }
        };


        // keepSynced keeps a local copy of the node up to date, so later single reads can be
        // answered from the cache.
        Query q = firebaseHelper.getDataReference(Node).getRef();
        q.keepSynced(true);
        q.addListenerForSingleValueEvent(listener);
        // report a failure if no data arrived within 20 seconds
        Timer timeOut = new Timer();
        // Runs once, 20,000 ms after scheduling, on the Timer's own background thread.
        timeOut.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling ends the Timer's thread, since nothing else will be scheduled on it.
                timeOut.cancel();
                // Moves the check and callback onto the UI thread, where the database listener
                // callbacks also run.
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only reports a failure when no data event or cancel has arrived yet.
                        if (!finished[0])
                            callback.getGenders(false,new ArrayList<FilterModel>());
                    }
                });

            }
        }, 1000 * 20);








    }

    /**
     * Works the same way as GetGenders, but each entry's name comes from its key read as a
     * language code. The context argument is not read.
     */
    public static void GetLanguages(Context context,String Node, final FinishGetGenders callback)
    {
        if (Node==null || Node.compareTo("")==0)
            return;

        FirebaseHelper firebaseHelper= SingletonInAppBilling.getFirebaseHelper();

        final boolean[] finished = {false};

        ValueEventListener listener=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                List<FilterModel> languages=new ArrayList<>();
                finished[0] =true;
                if (dataSnapshot.getValue()!=null)
                {
                    FilterModel model=new FilterModel();
                    if (dataSnapshot.getValue()!=null)
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            if (ds!=null) {
                                model = ds.getValue(FilterModel.class);
                                // the key is a language code; show its display name
                                Locale locale = new Locale(ds.getKey());
                                // This replaces any stored name. For the key "it", the name
                                // becomes that language's name in the device's default locale, for
                                // example "Italian" on an English device.
                                model.setName(locale.getDisplayLanguage());
                                model.setKeyFirebase(ds.getKey());
                            }
                            languages.add(model);
                        }

                    callback.getGenders(true,languages);
                }
                else
                {
                    callback.getGenders(true,new ArrayList<FilterModel>());
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                finished[0] =true;
                callback.getGenders(false,new ArrayList<FilterModel>());
            }
        };


        Query q = firebaseHelper.getDataReference(Node).getRef();
        q.keepSynced(true);
        q.addListenerForSingleValueEvent(listener);
        // report a failure if no data arrived within 20 seconds
        Timer timeOut = new Timer();
        timeOut.schedule(new TimerTask() {
            @Override
            public void run() {
                // As with genres, the timer stops itself after its single run.
                timeOut.cancel();
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If data or a cancel already arrived, the flag is true and no failure is
                        // reported.
                        if (!finished[0])
                            callback.getGenders(false,new ArrayList<FilterModel>());
                    }
                });

            }
        }, 1000 * 20);


    }
}
