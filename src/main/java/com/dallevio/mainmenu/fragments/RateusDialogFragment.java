/*
 * Rating prompt with two buttons. Rate stores the preferences_rate flag as true, opens the store
 * page for the app's own package through ModuleMenuUtilities.goToLinks and dismisses. No thanks
 * only dismisses, so the flag stays unset and the prompt can appear again.
 */
package com.dallevio.mainmenu.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.R;

/**
 * Asks for a rating: rating opens this app's store page and stops the prompt for good.
 */
public class RateusDialogFragment extends DialogFragment {

    public static RateusDialogFragment newInstance() {
        return new RateusDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_up_rateus, container);

        root.findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is committed synchronously before the store opens, so it is saved even
                // if the user leaves the app from the store page.
                Context context = getActivity();
                // The same flag SplashActivity and Utilities.showSomeLove read before prompting.
                context.getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE).edit()
                        .putBoolean(getString(R.string.preferences_rate), true)
                        .commit();
                // The package name and the store prefix are passed separately, and goToLinks joins
                // them into the page to open.
                ModuleMenuUtilities.goToLinks(context, context.getPackageName(), "https://play.google.com/store/apps/details?id=");
                dismiss();
            }
        });
        root.findViewById(R.id.popUpNoThanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }
}
