package com.dallevio.apps.utilities.latestmovies.helpers;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps the application context for classes built without one.
 */
public class ApplicationHelper extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until this Application's onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
