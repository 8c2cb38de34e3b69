/*
 * Static helpers shared by the menu screens: applying the stored language, sending feedback
 * through the Retrofit API, showing and hiding the soft keyboard, tinting the status bar, opening
 * links and formatting currency. Every method acts only on the context or window it is given,
 * apart from the feedback call, which reports its result asynchronously through the coordinator
 * layout held by SingletonInAppBilling.
 */
package com.dallevio.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dallevio.mainmenu.api.ApiConfig;
import com.dallevio.mainmenu.api.RetrofitClient;
import com.dallevio.mainmenu.helpers.DialogsHelper;
import com.dallevio.mainmenu.helpers.LocaleHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.dallevio.mainmenu.model.ResponseModel;

import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModuleMenuUtilities {



    /**
     * Only read, through getCountForInterstitial, in this class.
     */
    private static int COUNT_FOR_INTERSTITIAL = 2;
    public static void ChangeLanguage(Context context){
        SharedPreferences sharedPrefs;
        String language = "";
        sharedPrefs = context.getSharedPreferences( context.getString(R.string.preferences_name), Context.MODE_PRIVATE );
        // Falls back to an empty string when no language was stored; the value goes to
        // LocaleHelper unchanged.
        language = sharedPrefs.getString(context.getString(R.string.preferences_language), "");
        LocaleHelper.setLocale(context,language);
    }


    public static void SendMailToAPi(final Context context, String mailUser, String message, CoordinatorLayout coordinatorLayout, String nameOfApp){
        Call<ResponseModel> call = RetrofitClient.getApi()
                .create(ApiConfig.class)
                .sendMail(
                        RetrofitClient.getAPIKEY(),
                        RetrofitClient.getSourceCode(),
                        message,
                        RetrofitClient.getSourceLoc(),
                        RetrofitClient.getOS(),
                        context.getResources().getString(R.string.app_name),
                        nameOfApp
                );
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread,
        // where the snackbar is shown.
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                Log.d("onResponse","");
                // An error status means the server did not take the feedback.
                DialogsHelper.showSnackBar(SingletonInAppBilling.Instance().getCoordinatorLayout(),
                        context.getResources().getString(response.isSuccessful() ? R.string.feedback_success : R.string.feedback_error),
                        context.getResources().getColor(response.isSuccessful() ? R.color.pop_up_bg : R.color.alert_snackbar));
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                Log.d("onFailure",String.valueOf(t));
                DialogsHelper.showSnackBar(SingletonInAppBilling.Instance().getCoordinatorLayout(),
                        context.getResources().getString(R.string.feedback_error),
                        context.getResources().getColor(R.color.alert_snackbar));
            }
        });
    }

    public static void closeKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager!=null){
            // Assumes the context is an Activity, or this cast throws ClassCastException; nothing
            // is hidden when no view has focus.
            Activity activity = (Activity) context;
            if(activity.getCurrentFocus()!=null){
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void openKeyboard(Context context){
        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imgr!=null){
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already up hides it.
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

    }
    public static void colorStatusBar(Context context, Window window){

        // The system-bar flag must be set and translucency cleared for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));

    }


    public static void goToLinks(Context context,String url,String market){
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The market prefix is prepended as-is: an empty prefix needs a full URL, while the Play
        // Store prefix expects a package name. If no app can handle the URI, startActivity throws
        // ActivityNotFoundException.
        i.setData(Uri.parse(market+url));
        context.startActivity(i);
    }


    public static int getCountForInterstitial(){

        return COUNT_FOR_INTERSTITIAL;
    }

    public static String getNumberString(float currency){
        // Uses the default locale's currency format; for example, 1234.5f under a US English
        // locale gives $1,234.50.
        return NumberFormat.getCurrencyInstance().format(currency);
    }
}
