/*
 * Shows a feedback pop-up as a dialog where the user types a message and then either sends it or
 * declines. Both choices hide the keyboard and close the dialog. Sending passes
 * ModuleMenuUtilities.SendMailToAPi the typed text, a fixed subject, the text of the mail field
 * and a CoordinatorLayout. That layout must be given through setCoordinatorLayout before the send
 * button is pressed, or the field is still null when it is passed on.
 */
package com.dallevio.mainmenu.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.R;

public class FeedbackDialogFragment extends DialogFragment {

    private CoordinatorLayout coordinatorLayout;
    EditText feedbackEditText;
    RelativeLayout contentLayout;
    TextView titleText;
    TextView noThanksText;
    LinearLayout sendButton;
    TextView mailText;

    private static int spinner;


    /**
     * Creates the fragment with an empty argument Bundle, and nothing is stored in that Bundle
     * here.
     */
    public static FeedbackDialogFragment newInstance() {
        FeedbackDialogFragment myFragment = new FeedbackDialogFragment();
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_up_feedback, container);

        ModuleMenuUtilities.ChangeLanguage(getActivity());
        sendButton=(LinearLayout)root.findViewById(R.id.popUpFeedbackBoton);
        feedbackEditText = (EditText) root.findViewById(R.id.txtContentMail);
        contentLayout=(RelativeLayout)root.findViewById(R.id.relContent);
        titleText = (TextView) root.findViewById(R.id.txtTittleImg);
        noThanksText = (TextView) root.findViewById(R.id.popUpNoThanks);
        mailText = (TextView) root.findViewById(R.id.txtMail);
        sendButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                ModuleMenuUtilities.closeKeyboard(getActivity());
                // The text is read at click time, so it holds whatever was typed last; an empty
                // field passes an empty string as the body.
                String bodyMail =feedbackEditText.getText().toString();

                ModuleMenuUtilities.SendMailToAPi(getActivity(),"Latest Games stats - Feedback",bodyMail,coordinatorLayout,mailText.getText().toString());

                // Dismissed as soon as the send call returns, without waiting on any outcome of
                // it.
                dismiss();
            }
        });
        noThanksText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Declining only hides the keyboard and closes the dialog; nothing typed is kept.
                ModuleMenuUtilities.closeKeyboard(getActivity());
                dismiss();
            }
        });

        // Clears the dialog window's own background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides any open keyboard as soon as the view has been created, before the user taps the
        // message field.
        ModuleMenuUtilities.closeKeyboard(getActivity());

    }

    /**
     * Only stored and handed on to SendMailToAPi, so it must be set before the send button is
     * clicked.
     */
    public void setCoordinatorLayout(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }
}
