/*
 * Handles each incoming Firebase Cloud Messaging message by raising a badge counter kept in shared
 * preferences, mirroring it on the launcher icon through ShortcutBadger, and posting a
 * notification whose large icon and big picture come from the message's image URL. The context and
 * preferences are taken from ApplicationHelper when the service is constructed, so every message
 * reads and writes the same preference file.
 */
package com.dallevio.apps.utilities.latestmovies.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.ApplicationHelper;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;

import me.leolin.shortcutbadger.ShortcutBadger;

public class LocalFirebaseMessagingService extends FirebaseMessagingService {
    private NotificationManager notificationManager;
    String tag = "GCM";
    private Context context = ApplicationHelper.getAppContext();
    private SharedPreferences sharedPrefs = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
    private SharedPreferences.Editor ed;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        // Each message raises the stored badge count by one and shows it on the launcher icon.
        int count = sharedPrefs.getInt(context.getString(R.string.badge_settings),0);
        count ++;
        ed = sharedPrefs.edit();
        ed.putInt(context.getString(R.string.badge_settings),count);
        // commit writes synchronously, so the new count is stored before the badge is applied.
        ed.commit();
        ShortcutBadger.applyCount(context,count);

        // A message without an "image-url" data entry passes null here; the one bitmap feeds both
        // the large icon and the expanded picture.
        Bitmap bitImage = Utilities.getBitmapfromUrl(remoteMessage.getData().get("image-url"));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "");

        notificationBuilder
                .setSmallIcon(R.drawable.icon_fstats)
                .setContentTitle("title")
                .setContentText("contenido todo")
                .setLargeIcon(bitImage)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitImage));
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 0, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());

    }
}
