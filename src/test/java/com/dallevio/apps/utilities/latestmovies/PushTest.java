/*
 * Covers push messaging: the topic MainActivity joins at start, and what
 * LocalFirebaseMessagingService does with an incoming message. The second test serves a small PNG
 * from a local HttpServer and puts its URL in the message's image-url field. It then checks the
 * badge count in the shared preferences and the notification posted through NotificationManager.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.dallevio.apps.utilities.latestmovies.services.LocalFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

public class PushTest extends AppTestBase {

    @Test
    public void mainSubscribesToTheTopicOfTheStoredLanguage() {
        // The topic name is general_ followed by the stored language, here general_pt.
        prefs.edit().putString(app.getString(R.string.preferences_language), "pt").commit();
        FirebaseMessaging.getInstance().getTopics().clear(); // a fresh install has joined no topic
        startMain();
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("general_pt"));
    }

    @Test
    public void anIncomingMessageRaisesTheBadgeAndPostsANotificationWithItsImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to PNG is the body the server returns.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress
        // to build the URL.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/poster.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        images.start();
        try {
            LocalFirebaseMessagingService service = Robolectric.setupService(LocalFirebaseMessagingService.class);
            // The server stops as soon as onMessageReceived returns, so the test relies on the
            // image being downloaded inside that call.
            service.onMessageReceived(new RemoteMessage(Collections.singletonMap("image-url",
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + images.getAddress().getPort() + "/poster.png")));
        } finally {
            images.stop(0);
        }

        // One message raises the badge from 0 to 1.
        assertEquals(1, prefs.getInt(app.getString(R.string.badge_settings), 0));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // EXTRA_PICTURE is where a big-picture notification keeps its image, so its presence shows
        // the downloaded PNG was attached.
        assertNotNull(posted.get(0).extras.get(Notification.EXTRA_PICTURE));
    }
}
