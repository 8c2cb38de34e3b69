/*
 * Runs the app once on Robolectric and leaves a picture and a text dump of its first screen. main
 * starts the feedback server, runs the single test through JUnitCore, and turns the outcome into
 * the exit code. The test wires billing, Picasso's provider and the image servers before any
 * activity exists. It then waits for SplashActivity to hand over and drives MainActivity until its
 * posted work settles.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayBillingServiceStandIn;
import com.dallevio.mainmenu.api.FeedbackServerStandIn;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start. Robolectric is the host here, so this class does the host's part and no more: it puts
 * the stand-ins in place (the sample database file, the feedback server, the billing service bound
 * as the Play Store's, the image servers), creates Picasso's content provider as a device does at
 * start, launches SplashActivity, follows its intent into MainActivity, and leaves the screen as
 * target/start-screen.png and its visible texts on standard output.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    /**
     * Must equal the authority that AppTestBase registers for PicassoProvider;
     * setupContentProvider creates the provider under it.
     */
    private static final String PICASSO_AUTHORITY = "com.dallevio.apps.utilities.latestmovies.com.squareup.picasso";
    private static FeedbackServerStandIn feedbackServer;

    public static void main(String[] args) throws Exception {
        feedbackServer = new FeedbackServerStandIn();
        // Set before JUnitCore runs, so the property is already present when the test starts.
        System.setProperty("feedback.api.url", feedbackServer.getUrl());
        Result result = new JUnitCore().run(Start.class);
        feedbackServer.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 when the test passed and 1 otherwise, so the exec step reports the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // A bindService call with the Play billing intent now connects to
        // PlayBillingServiceStandIn.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), new PlayBillingServiceStandIn());
        Robolectric.setupContentProvider(PicassoProvider.class, PICASSO_AUTHORITY);
        ImageServerStandIn.putInPlace(RuntimeEnvironment.getApplication());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls every 100 ms until SplashActivity starts its next activity. That same intent then
        // builds MainActivity, so its extras carry over. The loop has no limit.
        while (next == null) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Ten rounds of 500 ms of main-looper time plus 50 ms of real time, about 5 s of looper
        // time in all, so posted work and background answers can settle before the capture.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // A hidden view, or one with no area on screen, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed; the others print in tree order, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
