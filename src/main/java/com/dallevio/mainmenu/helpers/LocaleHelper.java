package com.dallevio.mainmenu.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Applies the language (e.g. "es") to the context's resources; an empty language leaves the
     * device's.
     */
    public static void setLocale(Context context, String language) {
        // Empty is the only value that keeps the current configuration; a null language throws
        // here.
        if (language.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
