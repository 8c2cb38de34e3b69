/*
 * Static helpers for an Android movie app. They gate ads, keep lists of saved movies and votes,
 * format dates and numbers, share posters and trailer links, adjust the keyboard and window, and
 * run a few device checks. Ad decisions read the preferences file named by
 * R.string.preferences_name. There, the rewarded-share flag written by shareAndGetRewarded turns
 * off both the interstitial counter and the banner, and a stored date must have passed before any
 * interstitial is counted. Saved movies and votes are JSON arrays, converted with Gson, kept in
 * the preferences held by SingletonInAppBilling; every write reads the whole list, changes it and
 * commits it back synchronously. Several helpers cast their Context to Activity, FragmentActivity
 * or AppCompatActivity, so they need an activity context.
 */
package com.dallevio.apps.utilities.latestmovies.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.fragments.ItemPopUpFragment;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.dallevio.apps.utilities.latestmovies.model.MoviesModel;
import com.dallevio.apps.utilities.latestmovies.model.MyVoteGame;
import com.dallevio.mainmenu.Popup;
import com.dallevio.mainmenu.helpers.DialogsHelper;
import com.dallevio.mainmenu.helpers.LocaleHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.dallevio.mainmenu.utilities.CipherAES;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Has no instance state, and every method is static. Two preference stores are in play: the file
 * named by R.string.preferences_name, opened from the given Context, and the SharedPreferences
 * object returned by SingletonInAppBilling.Instance().
 */
public class Utilities {
    //Interstitial Fields
    private static int COUNT_FOR_INTERSTITIAL = 4;
    /**
     * Static and shared by all calls. It holds the last interstitial handed back by the loader, or
     * null after a failed load. Only the load callbacks write it, so while a new load is pending
     * it can still hold an earlier ad.
     */
    static InterstitialAd interstitialAd;



    /**
     * Method to show an InterstitialAd after a number of calls
     *
     * @param context ActivityContext for creating the request
     */
    public static void AddInterstitialWithCount(final Context context) {
        // A null context ends the call before the counter is touched, so such a call does not
        // count toward the next interstitial.
        if (context == null)
            return;
        // When no date is stored, the stored date does not parse, or it has not yet passed, the
        // call returns without counting.
        if (!todayMayorRegisterDay(context))
            return;
        String preferences_name = context.getString(R.string.preferences_name);
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
        // Only the presence of the rewarded-share key is checked, not its value, so once it is
        // written interstitials stop for every later call.
        if (sharedPreferences.contains(context.getString(R.string.shareAndRewarded))) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The threshold is 4, so over five counted calls the stored count runs 0, 1, 2, 3, 4. The
        // call that finds 4 resets it to 0 and starts one load, giving one load per five counted
        // calls.
        int count = sharedPreferences.getInt(context.getString(R.string.preferences_interstitial_count), 0);
        if (count < COUNT_FOR_INTERSTITIAL) {
            count++;
            editor.putInt(context.getString(R.string.preferences_interstitial_count), count);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The reset is queued before the load result is known, so a failed load still uses up
            // a full cycle of five calls.
            editor.putInt(context.getString(R.string.preferences_interstitial_count), 0);
            // The load runs asynchronously, so this method commits the counter and returns before
            // either callback fires.
            InterstitialAd.load(context,

                    context.getResources().

                            getString(R.string.
                                    interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("SwipyRefreshLayout", loadAdError.toString());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                            interstitialAd = mInterstitialAd;
                            Log.i("SwipyRefreshLayout", "onAdLoaded");
                            // The ad can only be shown on the activity that requested it
                            if (interstitialAd != null && context instanceof Activity)
                                interstitialAd.show((Activity) context);
                        }
                    });
        }
        // commit writes synchronously on both branches, so the raised or reset count is stored
        // before the method returns.
        editor.commit();

    }

    /**
     * verify if is the first time when is usering the app in the day comparing with the
     * late time saved in preferences
     *
     * @param context
     * @return
     */
    public static boolean todayMayorRegisterDay(final Context context) {
        // Returns true only when the value under dateForInterstitial parses as dd/MM/yyyy and the
        // current time is past the start of that day in the default time zone. A missing key gives
        // false, so nothing is counted until some caller stores a date.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        if (sharedPreferences.contains(context.getString(R.string.dateForInterstitial))) {
            String dateStr = sharedPreferences.getString(context.getString(R.string.dateForInterstitial), "");
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                // A value that does not parse is treated like a date not yet reached, and the
                // stack trace is printed.
                return false;
            }
            return System.currentTimeMillis() > date.getTime();
        }
        return false;
    }

    /**
     * ''example replaceCharacters(upperWord,true)
     *
     * @param value word uppercase
     * @return value without " Of " and without non alphanumeric characters
     */
    public static String replaceCharacters(String value, boolean isSpecial) {

        // The replacement is case-sensitive: "Lord Of The Rings" becomes "LordofThe Rings", then
        // losing every non-ASCII-alphanumeric character gives "LordofTheRings". Letters such as
        // "é" are dropped as well.
        value = value.replace(" Of ", "of");
        return value.replaceAll("[^A-Za-z0-9]", "");
    }
    public static String formatDateWithOrdinal(String date, Context context) {
        // Expects three space-separated words, "Month day, year". For "March 3, 2020" the words
        // are "March", "3," and "2020"; the comma is stripped, 3 becomes "3rd" in an English
        // locale, and the result is "March 3rd, 2020".
        String[] words = date.split(" ");
        String day = words[1];
        // Fewer than three words throws ArrayIndexOutOfBoundsException, and a day that is not an
        // integer after dropping commas throws NumberFormatException.
        int number = Integer.parseInt(day.replace(",", ""));
        String stringDay = Utilities.getOrdinalyNumber(context, number);
        return words[0] + " " + stringDay + ", " + words[2];
    }

    public static String getOrdinalyNumber(Context context, int number) {
        RuleBasedNumberFormat formatter;
        Resources resources = context.getResources();
        android.content.res.Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        // Uses ICU's ordinal rules for the resources' configured locale, so the suffix follows
        // that language. In English, 1 gives "1st" and 22 gives "22nd".
        formatter = new RuleBasedNumberFormat(locale, RuleBasedNumberFormat.ORDINAL);
        return formatter.format(number);
    }

        /**
     * open the keyboard
     *
     * @param context
     */
    public static void openKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // This toggles: if the keyboard is already shown, the call can hide it. A null manager
            // is skipped quietly.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        }
    }

    /**
     * Hide the keyboard if a view has the focus
     *
     * @param context activity context
     */
    public static void closeKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so any other Context throws ClassCastException. Nothing
        // happens when no view holds focus, because there is no window token to hide from.
        if (inputManager != null && ((Activity) context).getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * convert dp to pixels
     *
     * @param dp          Dp that you want to convert
     * @param displayMetr object DisplayMetrics context.getResources().getDisplayMetrics()
     * @return rounded value of conversion
     */
    public static int convertDpToPx(int dp, DisplayMetrics displayMetr) {
        // The value is scaled by screen density and rounded to the nearest pixel. 16 dp at density
        // 2.0 gives 32 px, and 15 dp at density 1.5 gives 22.5, rounded to 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetr));
    }

    /**
     * Show floating fragment PopUp on the Game details
     *
     * @param context
     */
    public static void ItemPop(Context context, String message) {
        // The context must be a FragmentActivity, otherwise the cast throws. The dialog is added
        // under the tag "feedbak dialog".
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        ItemPopUpFragment.newInstance(message).show(fragmentManager, "feedbak dialog");
    }

    /**
     * @param phrase
     * @return
     */
    public static String upperFirst(String phrase) {
        // Only the first character changes: "hello world" gives "Hello world". An empty string
        // throws StringIndexOutOfBoundsException.
        return phrase.substring(0, 1).toUpperCase() + phrase.substring(1);
    }

    /**
     * @param number
     * @return
     */
    public static String getNumberString(double number, int decimal) {
        // Uses the default locale's currency format with exactly two fraction digits. For example,
        // 1234.5 gives "$1,234.50" in a US locale.
        NumberFormat num = NumberFormat.getCurrencyInstance();
        num.setMaximumFractionDigits(2);
        num.setMinimumFractionDigits(2);
        return num.format(number);
    }

    public static String getNumberString(float number) {
        // Default-locale grouping, with at most three fraction digits by default. 1234.5678f gives
        // "1,234.568" in a US locale.
        NumberFormat num = NumberFormat.getNumberInstance();
        return num.format(number);
    }


    public static float getDateToUnixTimeStamp(String date) {
        float timestamp;
        // Parses in the default time zone, so the result is the local midnight of that day in
        // epoch milliseconds, not seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateObj = simpleDateFormat.parse(date);
            // A float keeps only about seven significant digits, so millisecond values of this
            // size are held in steps of 131072 ms. A parse failure gives 0.
            timestamp = dateObj.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            timestamp = 0;
        }
        return timestamp;
    }

    public static long getCurrentTimeStamp() {
        Date date = new Date();
        long timeMilli = date.getTime();
        // Integer division truncates, so 1,700,000,000,999 ms becomes 1,700,000,000 seconds.
        long timeSeconds = timeMilli / 1000;
        return timeSeconds;
    }

    /**
     * Get the current date of the system
     *
     * @param isHour true to get time with date
     * @return date format DEC 7, '17
     */
    public static String getCurrentLocalDateTimeStamp(boolean isHour) {
        SimpleDateFormat dateFormat;
        String date;
        // The doubled quote in the pattern is a literal apostrophe. With isHour true, the pattern
        // pairs 24-hour HH with an AM/PM marker, so 14:05 prints as "14:05 PM".
        if (isHour)
            dateFormat = new SimpleDateFormat("MMM dd''yy HH:mm a");
        else
            dateFormat = new SimpleDateFormat("MMM dd''yy");
        date = dateFormat.format(new Date());
        // Upper-cases the first letter for locales whose month abbreviations start in lower case.
        // An English month already starts in upper case.
        date = date.substring(0, 1).toUpperCase() + date.substring(1);
        return date;
    }

    public static String getDateFromUnixTimestamp(long timestamp) {

        // The input is in seconds. The 1000L literal makes the multiplication long, so large
        // timestamps do not overflow int.
        Date date = new Date(timestamp * 1000L);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The day shown follows the device zone. Timestamp 0 prints "1970-01-01" in UTC but
        // "1969-12-31" in zones west of UTC.
        dateFormat.setTimeZone(TimeZone.getDefault());

        String formattedDate = dateFormat.format(date);

        return formattedDate;
    }

    /**
     * verify if there's network availavle
     *
     * @param context Valid context of the activity
     * @return true if all is ok or else
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The try also covers a null ConnectivityManager: the NullPointerException is caught and
        // logged, and the result is false, as it is for a permission error.
        try {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            String TAG = "error";
            Log.e(TAG, "isNetworkAvailable(): " + e.getMessage());
        }
        return false;
    }

    public static final String TestDevice(String android_id) {
        String device;
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(android_id.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit bytes, so byte 0x0A gives "0a" rather than "a" and each byte
                // adds exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            device = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            device = "";
        }
        return device;
    }


    /**
     * FOR ADMOD
     * <p/>
     * initialize the mobile ads
     *
     * @param context
     * @param count
     * @return
     */
    public static AdRequest addBanner(final Context context, int count) {
        AdRequest adRequest;
        boolean isAllOkay;
        try {
            // Starts the Mobile Ads SDK with the given context. Any exception here or while
            // building the request makes the method return null; otherwise it returns a fresh,
            // empty request.
            MobileAds.initialize(context);

            adRequest = new AdRequest.Builder().build();
            isAllOkay = true;
        } catch (Exception e) {
            Log.d("Ads", "Error");
            isAllOkay = false;
            adRequest = null;
        }

        if (!isAllOkay) {
            return null;
        }
        return adRequest;
    }

    public static void checkForBigBanner(final Context context, final RelativeLayout relativeLayout) {
        if (context == null)
            return;

        Resources r = context.getResources();
        float size = 160;
        // 160 dp converted to pixels. needSize exceeds 480 only when density is above 3.0: density
        // 3.0 gives 480 and a smart banner, while 3.5 gives 560 and a leaderboard.
        int needSize = (int) (size * r.getDisplayMetrics().density);

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(context.getString(R.string.shareAndRewarded))) {
            relativeLayout.setVisibility(View.VISIBLE);
            //Create the layout parameters for the ad view and specify the AdSize.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();

            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            relativeLayout.setLayoutParams(params);
            // Each call adds a new AdView to the container, so calling twice on the same layout
            // leaves two banners.
            AdView mAdView = new AdView(context);
            if (needSize > 480) {
                mAdView.setAdSize(AdSize.LEADERBOARD);
            } else {
                mAdView.setAdSize(AdSize.SMART_BANNER);
            }
            mAdView.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));
            relativeLayout.addView(mAdView);

            final AdRequest adRequestCentral = new AdRequest.Builder().build();
            // A failed load immediately retries with the same request, so repeated failures keep
            // reloading for as long as the view exists.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mAdView.loadAd(adRequestCentral);
                }
            });
            mAdView.loadAd(adRequestCentral);

        } else {
            // After the rewarded-share flag is set, the container is hidden and no AdView is
            // created.
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public static String countryCodeToEmoji(String countryCode) {


        // Only two-character codes are converted. Null or any other length gives "", and "uk" is
        // mapped to "gb" first.
        if (countryCode != null && countryCode.length() == 2) {
            if (countryCode.equalsIgnoreCase("uk")) {
                countryCode = "gb";
            }
            countryCode = countryCode.toUpperCase();
            String emoji = "";
            // Shifts each letter from A onto the regional indicator symbols. For "US", 'U' is
            // 0x55, and 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA; the pair renders as a flag where the font
            // supports it.
            int firstDigit = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
            int secondDigit = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;

            emoji += new String(Character.toChars(firstDigit));
            emoji += new String(Character.toChars(secondDigit));

            return emoji;

        } else {
            return "";
        }
    }

    public static Uri getBitmapFromDrawable(Bitmap bmp, Context _context) {
        Uri bmpUri = null;
        try {
            // The file name is fixed, so every call overwrites the previous shared image in the
            // app's external pictures folder.
            File file = new File(_context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_movies.png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            if (Build.VERSION.SDK_INT >= 24) {
                bmpUri = FileProvider.getUriForFile(
                        _context, "com.dallevio.apps.utilities.latestmovies.fileprovider", file
                );
            } else {
                bmpUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    public static Uri getLocalBitmapUri(ImageView imageView, Context _context) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        Uri bmpUri = null;
        // Only bitmap-backed drawables can be shared. Vector, color or empty drawables return null
        // at once.
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        if (Build.VERSION.SDK_INT < 24) {
            // The file is written but no uri is returned on old versions
            try {
                File file = new File(_context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // On API 24 and later, the work goes to getBitmapFromDrawable, which writes the
            // fixed-name file and returns a FileProvider Uri, or null on IOException.
            bmpUri = getBitmapFromDrawable(bmp, _context);
        }
        return bmpUri;


    }

    public static void ChangeLanguage(final Context context) {
        String preferences_name = context.getString(R.string.preferences_name);
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
        // Reads the same key as getLanguageFromPreferences and hands the stored value to
        // LocaleHelper.setLocale.
        String language = sharedPreferences.getString(context.getString(R.string.preferences_language), "");
        LocaleHelper.setLocale(context, language);
    }


    public static void colorStatusBar(Context context, Window window) {
        // The status bar color takes effect only when the window draws the system bar backgrounds
        // and the status bar is not translucent, so both flags are set before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }


    public static List<MovieSavedModel> GetSavedGames(Context context) {
        List<MovieSavedModel> movieSavedModels = new ArrayList<>();
        // Reads from the SingletonInAppBilling preferences, not the named file. A missing key
        // returns an empty list rather than null.
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
            String toJson = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.savedGame), "");
            Type collectionType = new TypeToken<Collection<MovieSavedModel>>() {
            }.getType();
            // Gson builds an ArrayList for a Collection type, which lets the result be assigned to
            // a List and changed by callers.
            movieSavedModels = new Gson().fromJson(toJson, collectionType);
        }
        return movieSavedModels;
    }

    public static void removeGameSavedPreferences(Context context, String keyFirebase) {

        // Does nothing when no list has been stored.
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
            String toJson = null;
            Type collectionType = new TypeToken<Collection<MovieSavedModel>>() {
            }.getType();
            SharedPreferences.Editor editor = SingletonInAppBilling.Instance().getSharedPreferences().edit();

            Gson gson = new Gson();
            String jsonGame = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.savedGame), "");
            List<MovieSavedModel> movieSavedModels = gson.fromJson(jsonGame, collectionType);
            // Walking backward, so removing an entry skips none: every entry with the ID goes.
            for (int i = movieSavedModels.size() - 1; i >= 0; i--) {
                // IDs are compared as exact strings, so an ID whose text differs only in case or
                // whitespace does not match.
                if (String.valueOf(movieSavedModels.get(i).getID()).compareTo(keyFirebase) == 0) {
                    movieSavedModels.remove(i);
                }
            }
            // The list is written back even when no entry matched, and then the stored JSON is
            // simply re-serialized.
            toJson = gson.toJson(movieSavedModels);
            editor.putString(context.getString(R.string.savedGame), toJson);
            editor.commit();


        }

    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // An exception means not installed. On newer Android versions, package visibility
            // rules can also make installed packages report false unless they are declared in the
            // manifest's queries.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void saveGamePreferences(Context context, MovieDescriptionModel movieDescriptionModel, MoviesModel movie) {
        // Saving counts toward the interstitial cycle first, so it can start an ad load before the
        // movie is written.
        AddInterstitialWithCount(context);

        //--------------------Add shared preferences---------------------------//
        MovieSavedModel movieSavedModel = new MovieSavedModel(movie.getKeyFirebase(), movieDescriptionModel, movie);
        // The entry is keyed by movie.getKeyFirebase(), the same value that
        // removeGameSavedPreferences and haveGameInPreferences compare against getID().
        Type collectionType = new TypeToken<Collection<MovieSavedModel>>() {
        }.getType();
        SharedPreferences.Editor editor = SingletonInAppBilling.Instance().getSharedPreferences().edit();
        Collection<MovieSavedModel> movieSavedModels;
        String toJson = null;
        Gson gson = new Gson();
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
            String jsonGame = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.savedGame), "");
            movieSavedModels = gson.fromJson(jsonGame, collectionType);
            // Appends without checking for an existing entry with the same key, so saving the same
            // movie twice stores two entries. removeGameSavedPreferences later removes both.
            movieSavedModels.add(
                    movieSavedModel
            );
            toJson = gson.toJson(movieSavedModels);
        } else {
            List<MovieSavedModel> movie2 = new ArrayList<>();
            movie2.add(movieSavedModel);
            toJson = gson.toJson(movie2);
        }
        editor.putString(context.getString(R.string.savedGame), toJson);

        editor.commit();

    }

    public static void shareAndGetRewarded(Context context, CoordinatorLayout mCoordinatorLayout, boolean showMessage) {
        String preferences_name = context.getString(R.string.preferences_name);
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
        // The early return means the snackbar and the writes happen only the first time the flag
        // is set.
        if (sharedPreferences.contains(context.getString(R.string.shareAndRewarded))) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (showMessage) {
            DialogsHelper.showSnackBar(mCoordinatorLayout, context.getString(R.string.share_success_popups),context.getResources().getColor(R.color.colorAccent));
        }

        // This flag turns off the interstitial counter in AddInterstitialWithCount and hides the
        // banner in checkForBigBanner.
        editor.putBoolean(context.getString(R.string.shareAndRewarded), true);
        try {
            // If encryption throws, the stack trace is printed and the flag is still committed
            // without the purchaseOrder entry.
            editor.putString(context.getString(R.string.purchaseOrder), CipherAES.cipher("shared"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();


    }

    public static String getLanguageFromPreferences(Context context) {
        SharedPreferences preference = context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        // Returns "" when no language has been stored.
        String language = preference.getString(context.getString(R.string.preferences_language), "");
        return language;
    }

    public static void showSomeLove(Context context) {

        String preferences_name = context.getResources().getString(R.string.preferences_name);
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        boolean showPopRate = sharedPreferences.getBoolean(context.getResources().getString(R.string.preferences_rate), false);
        int countForCloseApp = sharedPreferences.getInt(context.getResources().getString(R.string.preferences_count_some_love), 0);
        // The rate popup shows only while the rated flag is false and the stored count is 4 or
        // more.
        if (!showPopRate && countForCloseApp > 3) {
            Popup.RatePopup(context);

            // Only this branch commits. Resetting the count to 0 means at least four more
            // increments are needed before the popup can show again.
            SingletonInAppBilling.Instance().setShowPopUp(true);
            editor.putInt(context.getResources().getString(R.string.preferences_count_some_love), 0);
            editor.commit();
        }
    }

    public static void getKeyHashFacebook(Context context) {
        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signing signature is hashed with SHA, the JCA name for SHA-1, and logged. A
            // missing package or algorithm is ignored with no log.
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines and ends with a newline, so the logged hash carries a
                // trailing line break.
                String keyhash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("Facebook KeyHash:", keyhash);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

    }

    /**
     * Comprobar si el juego con el id dado está en la lista JSON
     *
     * @param context
     * @param jsonGameLike
     * @param idGame
     * @return
     */
    public static boolean haveGameInPreferences(Context context, String jsonGameLike, String idGame) {
        boolean isInPreferences = false;
        // Whether to search depends on the stored savedGame key, but the list searched is the
        // jsonGameLike argument, not the stored value.
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.savedGame))) {
            Type collectionType = new TypeToken<Collection<MovieSavedModel>>() {
            }.getType();
            Gson gson = new Gson();
            List<MovieSavedModel> movieSavedModels = gson.fromJson(jsonGameLike, collectionType);
            // Returns true at the first entry whose getID() text equals idGame exactly, or false
            // if none matches.
            for (int i = 0; i < movieSavedModels.size(); i++) {
                if (String.valueOf(
                        movieSavedModels.get(i).getID()).compareTo(idGame) == 0) {
                    isInPreferences = true;
                    return isInPreferences;
                }
            }

        }

        return isInPreferences;
    }

    public static String formatAmountOperation(float amount) {
        // The locale comes from Resources.getSystem(), so it follows the device setting rather
        // than any language override applied to the app's own resources.
        Locale locale = new Locale(Resources.getSystem().getConfiguration().locale.getLanguage(), Resources.getSystem().getConfiguration().locale.getCountry());
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        // The pattern groups thousands, keeps at least one integer digit, allows up to two
        // decimals and drops trailing zeros, rounding half-even. 1234.5f gives "1,234.5" in en-US
        // and "1.234,5" in de-DE; 0f gives "0".
        DecimalFormat formatter = new DecimalFormat("###,##0.##", symbols);
        String str = formatter.format(amount);
        return str;
    }


    /*
    Ver video del juego de los detalles del juego
     */
    public static void PlayVideo(Context context, String idVideo) {
        if (context == null || idVideo == null) return;

        // A non-null context that is not an Activity throws. The context must also be an
        // AppCompatActivity, or the lifecycle cast below throws ClassCastException.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("El contexto proporcionado no es una instancia de Activity");
        }

        Activity activity = (Activity) context;


        // Keeps only the part before the first "|": "abc123|Trailer" gives "abc123".
        if (idVideo.contains("|"))
            idVideo = idVideo.split("\\|")[0];

        // Inflar el layout personalizado para el reproductor de YouTube
        View dialogView = activity.getLayoutInflater().inflate(R.layout.item_videos_movie_details, null);
        YouTubePlayerView youTubePlayerView = dialogView.findViewById(R.id.youtube_player_view);
        ((AppCompatActivity) activity).getLifecycle().addObserver(youTubePlayerView);

        String finalIdVideo = idVideo;
        // The video loads only after the player reports ready, which can be after the dialog is
        // already shown.
        youTubePlayerView.getYouTubePlayerWhenReady(youTubePlayer -> {
            // Cargar el video usando el ID del video dado
            youTubePlayer.loadVideo(finalIdVideo, 100);
        });

        // Configurar el diálogo
        new AlertDialog.Builder(context)
                .setView(dialogView)
                .setOnDismissListener(dialog -> {
                    // Liberar el reproductor cuando se cierra el diálogo
                    youTubePlayerView.release();
                })
                .create()
                .show();
    }

    public static Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            // Blocking network I/O: called on the main thread, it throws
            // NetworkOnMainThreadException, which is caught here and turned into null.
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image. The stream
                // is closed by try-with-resources and the connection is disconnected in finally,
                // on success and on failure.
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getCountForInterstitial() {
        // Gives callers the threshold used by AddInterstitialWithCount; the stored counter resets
        // after reaching this value.
        return COUNT_FOR_INTERSTITIAL;
    }

    /**
     * Parses a yyyy-MM-dd date and returns the given text with its first letter in uppercase
     *
     * @param date date text
     * @return "" when date is null or empty
     */
    public static String getFormatedDate(String date) {
        String formattedDate;
        if (date != null && !date.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
            Date dateObj;
            try {
                dateObj = inputFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                dateObj = null;
            }
            if (dateObj != null)
                outputFormat.format(dateObj);
            formattedDate = date.substring(0, 1).toUpperCase() + date.substring(1);
        } else {
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * @param date       date text, dots are removed
     * @param typeFormat 0: yyyyMMdd to MMM dd, yyyy; 1: MMM dd, yyyy to yyyy-MM-dd
     * @return formatted date, or "" when date is null or does not parse
     */
    public static String getFormatedDate(String date, int typeFormat) {
        if (date == null)
            return "";
        if (date.contains(".")) {
            // Dots are removed before parsing, so "Jan. 05, 2020" becomes "Jan 05, 2020", and with
            // typeFormat 1 that gives "2020-01-05".
            date = date.replace(".", "");
        }
        Date dateObj = null;
        DateFormat inputFormat;
        DateFormat outputFormat;
        // With typeFormat 0, "20200105" becomes "Jan 05, 2020" in an English default locale. Month
        // names are parsed and printed in the default locale.
        if (typeFormat == 0) {
            inputFormat = new SimpleDateFormat("yyyyMMdd");
            outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        } else if (typeFormat == 1) {
            inputFormat = new SimpleDateFormat("MMM dd, yyyy");
            outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            // Any typeFormat other than 0 or 1 leaves both formats null, so nothing is parsed and
            // "" is returned.
            inputFormat = null;
            outputFormat = null;
        }
        try {
            // A parse failure leaves dateObj null, and then "" is returned.
            if (inputFormat != null)
                dateObj = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over; for example,
        // month 13 in a yyyyMMdd input is read as January of the next year instead of failing.
        return dateObj == null ? "" : outputFormat.format(dateObj);
    }

    public static int getVoteByGamePreferences(Context context, String keyGame) {
        int myVote = 0;
        // Missing key or no match gives 0, so a stored vote of 0 cannot be told apart from no
        // vote.
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.saveMyVote))) {
            String jsonVotes = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.saveMyVote), "");
            Type collectionType = new TypeToken<Collection<MyVoteGame>>() {
            }.getType();
            List<MyVoteGame> myVoteGames = new Gson().fromJson(jsonVotes, collectionType);
            for (int i = 0; i < myVoteGames.size(); i++) {
                // Returns the vote of the first entry whose key text equals keyGame exactly.
                if (String.valueOf(myVoteGames.get(i).getKeyGame()).compareTo(keyGame) == 0) {
                    return myVoteGames.get(i).getMyVote();
                }
            }
        }
        return myVote;
    }

    /**
     * Saves the vote, replacing a previous vote for the same game
     *
     * @return the previous vote or 0
     */
    public static int saveVoteGamePreferences(Context context, MyVoteGame myVoteGame) {
        Type collectionType = new TypeToken<Collection<MyVoteGame>>() {
        }.getType();
        SharedPreferences.Editor editor = SingletonInAppBilling.Instance().getSharedPreferences().edit();
        Gson gson = new Gson();
        int previousVote = 0;
        String toJson;
        if (SingletonInAppBilling.Instance().getSharedPreferences().contains(context.getString(R.string.saveMyVote))) {
            String jsonVotes = SingletonInAppBilling.Instance().getSharedPreferences().getString(context.getString(R.string.saveMyVote), "");
            // Reads the whole vote list, removes at most one earlier vote for the same key and
            // appends the new one at the end, so an updated vote moves to the end of the stored
            // list.
            List<MyVoteGame> myVoteGames = gson.fromJson(jsonVotes, collectionType);
            for (int i = 0; i < myVoteGames.size(); i++) {
                if (String.valueOf(myVoteGames.get(i).getKeyGame()).compareTo(myVoteGame.getKeyGame()) == 0) {
                    previousVote = myVoteGames.get(i).getMyVote();
                    myVoteGames.remove(myVoteGames.get(i));
                    break;
                }
            }
            myVoteGames.add(myVoteGame);
            toJson = gson.toJson(myVoteGames);
        } else {
            List<MyVoteGame> myVoteGames = new ArrayList<>();
            myVoteGames.add(myVoteGame);
            toJson = gson.toJson(myVoteGames);
        }
        // The whole list is re-serialized and committed synchronously on both branches.
        editor.putString(context.getString(R.string.saveMyVote), toJson);
        editor.commit();
        return previousVote;
    }

    private static void setImageToShare(Context context, String textToShare, ImageView imageView) {
        // When no Uri comes back, because the drawable is not a bitmap, the file write failed or
        // the device is below API 24, no chooser is started and nothing is reported to the caller.
        Uri bmpUri = getLocalBitmapUri(imageView, context);
        if (bmpUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }

    /**
     * Share the movie with its image, its trailer link or only text
     *
     * @param isImage true to share the poster image
     */
    public static void shareContent(Context context, MovieDescriptionModel movieDescriptionModel, boolean isImage, ImageView imageView) {
        if (context == null)
            return;
        // A null overview, title or poster path throws NullPointerException. Only a null context
        // is guarded.
        String overview = movieDescriptionModel.getOverview();
        // Sharing counts toward the interstitial cycle before any chooser opens.
        AddInterstitialWithCount(context);
        // Overviews longer than 100 characters are cut: a 150-character overview keeps its first
        // 100 characters plus "...", giving 103 characters.
        String shortOverview = overview.length() > 100 ? overview.substring(0, 100) + "..." : overview;
        String shareBody = String.format(context.getString(R.string.MOVIE_DETAIL_SHARE),
                movieDescriptionModel.getOriginal_title().toUpperCase(), shortOverview, context.getString(R.string.share_link));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isImage) {
            // With isImage true and a blank poster path, nothing is shared and no fallback to text
            // is tried.
            if (!movieDescriptionModel.getPoster_path().trim().isEmpty()) {
                setImageToShare(context, shareBody, imageView);
            }
        } else if (movieDescriptionModel.getVideo().size() > 0) {
            // Only the first video entry is used, and its id is the text before the first "|". If
            // that id is blank, the poster image is tried next, then plain text.
            String[] videoParts = movieDescriptionModel.getVideo().get(0).split("\\|");
            if (!videoParts[0].trim().isEmpty()) {
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoParts[0].trim() + shareBody);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_with)));
            } else if (!movieDescriptionModel.getPoster_path().trim().isEmpty()) {
                setImageToShare(context, shareBody, imageView);
            } else {
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_with)));
            }
        } else {
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_with)));
        }
    }

    /**
     * The file gets a new timestamped name each call, so earlier images stay in the pictures
     * folder. FileProvider is used on every API level here, unlike getBitmapFromDrawable.
     */
    public static Uri getLocalBitmapUri(Context _context, Bitmap bmp, ImageView imageView) {
        Uri bmpUri;
        try {
            // The PNG is saved under a timestamped name and shared through the app's file provider.
            File file = new File(_context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(_context,
                    "com.dallevio.apps.utilities.latestmovies.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a failed write, makes the method return null.
            bmpUri = null;
        }
        return bmpUri;
    }

}
