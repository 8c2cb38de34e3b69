/*
 * Share prompt with two buttons. Share sends a plain-text ACTION_SEND carrying the share_link
 * string through a chooser, started for result from the host activity under the request code from
 * SingletonInAppBilling, then dismisses. No thanks only dismisses. The activity and context fields
 * are optional; when the setters were not called, the fragment's own activity is used for both.
 */
package com.dallevio.mainmenu.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dallevio.mainmenu.R;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

/**
 * Share and reward: shares the app's link from the activity, whose onActivityResult grants the
 * reward for the share's request code.
 */
public class ShareDialogFragment extends DialogFragment {
    private Activity activity;
    private Context context;

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_up_share, container);

        root.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popup.ShareAndReward sets these on another instance than the one shown, so the
                // host activity stands in for them.
                Activity host = activity != null ? activity : getActivity();
                Context strings = context != null ? context : host;
                // The chooser title and the shared text both come from the strings context, so
                // they follow that context's locale.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, strings.getString(R.string.share_link));
                // The chooser is started from the activity rather than the fragment, so the result
                // arrives in the activity's onActivityResult under this exact request code.
                host.startActivityForResult(Intent.createChooser(share, strings.getString(R.string.share_with)),
                        SingletonInAppBilling.getFACEBOOK_REQUEST_CODE());
                dismiss();
            }
        });
        root.findViewById(R.id.popUpNoThanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A transparent window background means only the layout's own content is shown.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
