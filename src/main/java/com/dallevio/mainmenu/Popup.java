/*
 * Static entry points for the module's dialogs. purchaseFinish builds and shows a non-cancelable
 * alert from a layout and returns it, or null if anything throws. The rate, share and feedback
 * methods each show a DialogFragment through the support FragmentManager, so the context they
 * receive must be a FragmentActivity.
 */
package com.dallevio.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevio.mainmenu.fragments.FeedbackDialogFragment;
import com.dallevio.mainmenu.fragments.RateusDialogFragment;
import com.dallevio.mainmenu.fragments.ShareDialogFragment;

public class Popup {

    private static AlertDialog alertDialog;
    private static View viewPop;
    private static Activity contextPopup;
    private static final String TAG = "QuickConverter";
    private static Context contextFull;

    public static android.app.AlertDialog purchaseFinish(Context context, boolean isPurchase,String ErrorMessage) {

        try {

            context.getSharedPreferences( context.getString(R.string.preferences_name), Context.MODE_PRIVATE );


            final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Back presses and outside touches cannot dismiss the dialog, leaving the Done button
            // as the way out.
            dialogBuilder.setCancelable(false);

            View dialogView = inflater.inflate(R.layout.pop_up_purchase_finish, null);

            TextView txtTittle = (TextView)dialogView.findViewById(R.id.txtTittleImg);
            TextView txtContent = (TextView)dialogView.findViewById(R.id.txtContentPurchase);
            // On success the layout's title stays and only the body changes; on failure both are
            // replaced, with ErrorMessage as the body.
            if (isPurchase){
                txtContent.setText(context.getString(R.string.content_purchse_finish_success));
            }
            else {
                txtTittle.setText(context.getString(R.string.title_purchse_finish_error));
                txtContent.setText(ErrorMessage);
            }
            Button btnDone = (Button) dialogView.findViewById(R.id.btnDone);

            dialogBuilder.setView(dialogView);


            dialogBuilder.create();
            final android.app.AlertDialog b = dialogBuilder.show();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            b.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


            // The listener refers to b, so it is attached after show() has produced the dialog.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.dismiss();

                }
            });

            return b;

        }
        catch (Exception e){
            return null;
        }



    }

    public static void RatePopup(Context context){
        // Throws ClassCastException unless context is a FragmentActivity; the tag "rateus dialog"
        // names the fragment in the manager.
        FragmentActivity activity = (FragmentActivity) context;
        FragmentManager fm = activity.getSupportFragmentManager();
        RateusDialogFragment fd = RateusDialogFragment.newInstance();
        fd.show(fm,"rateus dialog");
    }


    public static void ShareAndReward(Context context, Activity activity){
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setActivity(activity);
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        shareDialogFragment.setContext(context);
        // The fragment shown is the one from newInstance, added under the tag "share dialog".
        ShareDialogFragment fd = ShareDialogFragment.newInstance();
        fd.show(fm, "share dialog");

    }



    /**
     * The displayed fragment comes from newInstance and is given the coordinator layout.
     */
    public static void Feedback(Context context, CoordinatorLayout coordinatorLayout) {
        FeedbackDialogFragment feedbackDialog = new FeedbackDialogFragment();
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity)context;
        FragmentManager fm = activity.getSupportFragmentManager();
        feedbackDialog.setCoordinatorLayout(coordinatorLayout);
        FeedbackDialogFragment fd = FeedbackDialogFragment.newInstance();
        fd.setCoordinatorLayout(coordinatorLayout);
        fd.show(fm,"feedbak dialog");
    }
    }
