package com.dallevio.apps.utilities.latestmovies.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevio.apps.utilities.latestmovies.R;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Badge bookkeeping for push notifications; LocalFirebaseMessagingService raises the count.
 */
public class PushNotificationModel {

    /**
     * Sets the stored badge count back to 0 and removes the launcher badge.
     */
    public static void CleanBadges(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPrefs.edit();
        ed.putInt(context.getString(R.string.badge_settings), 0);
        // commit writes synchronously, so the stored count is 0 before the badge is removed and
        // before the next increment reads it.
        ed.commit();
        ShortcutBadger.removeCount(context);
    }
}
