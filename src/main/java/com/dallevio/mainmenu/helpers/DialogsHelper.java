package com.dallevio.mainmenu.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dallevio.mainmenu.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The loading dialog of an activity and the snackbars.
 */
public class DialogsHelper {
    /**
     * Some callers show the loading and never hide it, so it hides itself after this long; it can
     * also be cancelled with back or a touch outside.
     */
    private static final long LOADING_TIMEOUT_MS = 5000;

    /**
     * The loading dialog, made with the helper so that it can be checked at any time.
     */
    public Dialog settingsDialog;
    /**
     * Bound to the main looper, so hideRunnable dismisses the dialog on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    public DialogsHelper(Activity activity) {
        settingsDialog = new Dialog(activity);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.dialog_loading);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingsDialog.setCancelable(true);
        settingsDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the loading dialog, or hides it when show is false.
     */
    public void showLoading(boolean show) {
        if (!show) {
            hideLoading();
            return;
        }
        settingsDialog.show();
        // Each show restarts the timeout, so repeated shows keep the dialog up 5 s after the last
        // one, not the first.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, LOADING_TIMEOUT_MS);
    }

    public void hideLoading() {
        // Dropping the pending hide first keeps a timer from an earlier show from cutting a later
        // one short.
        handler.removeCallbacks(hideRunnable);
        settingsDialog.dismiss();
    }

    /**
     * colour is a colour int, not a resource id.
     */
    public static void showSnackBar(CoordinatorLayout coordinatorLayout, String message, int colour) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(colour);
        snackbar.show();
    }
}
