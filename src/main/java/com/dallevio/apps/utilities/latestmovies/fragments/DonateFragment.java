/*
 * Shows three donation tiers as clickable text labels and runs an in-app purchase for the tier
 * tapped, using the billing helper borrowed from the host MainActivity. onCreateView binds the
 * views, creates the purchase-finished listener and fills the labels through setPrices. A click on
 * a label checks that the tier is not yet owned and starts the purchase flow with that listener.
 * On success the listener marks the matching tier as owned in SingletonInAppBilling, relabels the
 * views and stores the ciphered order id in shared preferences, so ownership lives in that
 * singleton and the preferences rather than in this fragment.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevio.apps.utilities.latestmovies.MainActivity;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.Popup;
import com.dallevio.mainmenu.helpers.IabHelper;
import com.dallevio.mainmenu.helpers.IabResult;
import com.dallevio.mainmenu.helpers.Purchase;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.dallevio.mainmenu.utilities.CipherAES;

public class DonateFragment extends Fragment {
    /**
     * Built in onCreateView; onViewClicked passes it to each purchase launch.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener;
    /**
     * Borrowed from the host activity in onCreateView; it is null until then, and every use checks
     * it.
     */
    private IabHelper mHelper;
    private OnFragmentInteractionListener mListener;
    /**
     * Set to the price label of the tier whose SKU matches a successful purchase.
     */
    private String priceBought = "";
     int counter=0;

    @BindView(R.id.txtPremium)
    TextView txtPremium;
    @BindView(R.id.txtPremium2)
    TextView txtPremium2;
    @BindView(R.id.txtPremium3)
    TextView txtPremium3;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    public DonateFragment() {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DonateFragment.
     */
    public static DonateFragment newInstance(String param1, String param2) {
        DonateFragment fragment = new DonateFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: it is set only when the host implements the interface, and
        // onButtonPressed does nothing otherwise.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_donate, container, false);

        ModuleMenuUtilities.ChangeLanguage(getActivity());

        // Binding runs before setPrices below, which needs the label fields filled.
        unbinder = ButterKnife.bind(this, v);

        // The host must be a MainActivity; otherwise this cast throws ClassCastException.
        mHelper = ((MainActivity) getActivity()).getmHelper();
        purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                // On failure the popup receives false and the result message, and nothing is
                // recorded.
                if (result.isFailure()) {
                    Popup.purchaseFinish(getActivity(), !result.isFailure(), result.getMessage());
                    return;
                }


                SingletonInAppBilling.Instance();
                SingletonInAppBilling.setCountForInterstitial(8);


                // The SKU is tested against each of the three tiers independently; an unmatched
                // SKU sets no flag and leaves priceBought as it was, but still reaches the refresh
                // and the preferences write below.
                if (info.getSku().compareTo(SingletonInAppBilling.getSkuPackagePro1()) == 0) {
                    SingletonInAppBilling.setHaveDonationPRO1(true);

                    priceBought = SingletonInAppBilling.getFinalPricepackage_PRO1();

                }

                if (info.getSku().compareTo(SingletonInAppBilling.getSkuPackagePro2()) == 0) {
                    SingletonInAppBilling.setHaveDonationPRO2(true);

                    priceBought = SingletonInAppBilling.getFinalPricepackage_PRO2();


                }

                if (info.getSku().compareTo(SingletonInAppBilling.getSkuPackagePro3()) == 0) {
                    SingletonInAppBilling.setHaveDonationPRO3(true);

                    priceBought = SingletonInAppBilling.getFinalPricepackage_PRO3();

                }

                // Relabels every tier, so the one just bought shows the thanks text and stops
                // being clickable.
                setPrices();
                SharedPreferences.Editor editor = SingletonInAppBilling.getSharedPreferences().edit();
                // If ciphering throws, the exception is printed and commit is never reached, so
                // none of the three entries is saved.
                try {
                    editor.putString(getString(R.string.purchaseOrder), CipherAES.cipher(info.getOrderId()));

                    editor.putString(getString(R.string.shareAndRewarded), CipherAES.cipher(info.getOrderId()));
                    editor.putString(getString(R.string.preferences_stickers), CipherAES.cipher("onRewardedVideoCompleted"));
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        // Initial labels: the price for tiers not owned and the thanks text for owned ones.
        setPrices();

        return v;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the bound fields to null and detaches the click listeners; setPrices tolerates the
        // null fields if the purchase listener fires afterward.
        unbinder.unbind();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * All three labels route here and are told apart by view id.
     */
    @OnClick({R.id.txtPremium, R.id.txtPremium2, R.id.txtPremium3})
    public void onViewClicked(View view) {
        if (mHelper != null)
            mHelper.flagEndAsync();

        switch (view.getId()) {
            case R.id.txtPremium:
                // A click is ignored unless the helper exists, has finished setup and the tier is
                // not already owned; if a purchase is already in progress, the launch throws
                // IabAsyncInProgressException, which is only printed.
                if (mHelper != null && !SingletonInAppBilling.isHaveDonationPRO1() && mHelper.isSetupDone()) {
                    try {
                        mHelper.launchPurchaseFlow(getActivity(), SingletonInAppBilling.getSkuPackagePro1(), ((MainActivity) getActivity()).getFinishPurchase()
                                , purchaseFinishedListener, getString(R.string.app_name));
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.txtPremium2:
                if (mHelper != null && !SingletonInAppBilling.isHaveDonationPRO2() && mHelper.isSetupDone()) {
                    try {
                        mHelper.launchPurchaseFlow(getActivity(), SingletonInAppBilling.getSkuPackagePro2(), ((MainActivity) getActivity()).getFinishPurchase()
                                , purchaseFinishedListener, getString(R.string.app_name));
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.txtPremium3:
                if (mHelper != null && !SingletonInAppBilling.isHaveDonationPRO3() && mHelper.isSetupDone()) {
                    try {
                        mHelper.launchPurchaseFlow(getActivity(), SingletonInAppBilling.getSkuPackagePro3(), ((MainActivity) getActivity()).getFinishPurchase()
                                , purchaseFinishedListener, getString(R.string.app_name));
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Each label is checked for null first because unbind nulls these fields while purchase
     * callbacks may still call this method.
     */
    public void setPrices() {

        // The unbraced if covers the whole if-else that follows, so a null field skips both
        // branches.
        if(txtPremium!=null)
        if (!SingletonInAppBilling.isHaveDonationPRO1()) {

            txtPremium.setText(SingletonInAppBilling.getFinalPricepackage_PRO1());
        } else {
            txtPremium.setClickable(false);
            txtPremium.setText(getActivity().getString(R.string.DONATE_TANKS_LABEL));

        }

        if(txtPremium2!=null)
        if (!SingletonInAppBilling.isHaveDonationPRO2()) {
            txtPremium2.setText(SingletonInAppBilling.getFinalPricepackage_PRO2());
        } else {
            txtPremium2.setClickable(false);
            txtPremium2.setText(getActivity().getString(R.string.DONATE_TANKS_LABEL));

        }
        if(txtPremium3!=null)
        if (!SingletonInAppBilling.isHaveDonationPRO3()) {
            txtPremium3.setText(SingletonInAppBilling.getFinalPricepackage_PRO3());
        } else {
            txtPremium3.setClickable(false);
            txtPremium3.setText(getActivity().getString(R.string.DONATE_TANKS_LABEL));
        }
    }
}
