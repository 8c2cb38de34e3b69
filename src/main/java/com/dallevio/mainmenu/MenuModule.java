/*
 * Navigation drawer panel that inflates its layout into itself, caches each menu row and social
 * icon by id, and turns a click on any of them into an action. clickFromMenu compares the clicked
 * view's id against the cached views in a fixed order: privacy, feedback, rating and share open
 * popups or pages, and the other entries open a link through ModuleMenuUtilities.goToLinks, with
 * the Play Store details prefix for app entries. The preferences and editor are only assigned
 * inside clickFromMenu, so shareAndGetRewarded depends on an earlier click, and setActivity must
 * run before the share entry is used.
 */
package com.dallevio.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dallevio.mainmenu.helpers.DialogsHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

public class MenuModule extends LinearLayout {


    /**
     * Context given at construction; shareAndGetRewarded reads its string keys and resources
     * through it.
     */
    private Context context;
    /**
     * Set only through setActivity and passed as the second argument to Popup.ShareAndReward; null
     * until then.
     */
    private Activity activity;
    /**
     * Assigned on each clickFromMenu call from that call's context, together with ed; null before
     * the first click.
     */
    private SharedPreferences sharedPrefs;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private SharedPreferences.Editor ed;

    private  boolean IS_FOR_APPS = true;


    /**
     * Public, so other classes can read these rows directly; each is filled from the inflated
     * layout in the constructor.
     */
    public LinearLayout linRemoveAds;
    public LinearLayout linPrivacyPolicy;
    public LinearLayout linLanguage;
    public LinearLayout linFeedback;
    public LinearLayout linSharerewarded;
    public LinearLayout linFstats;
    public LinearLayout linClashMate;
    public LinearLayout linTournamentFinder;
    public LinearLayout linDeckFinder;
    public LinearLayout linRateUs;

    private ImageView iconFacebook;
    private ImageView iconTwitter;
    private ImageView iconInstagram;

    
    /**
     * Group containers; clickFromMenu has branches only for their child rows, not for these two
     * views.
     */
    public LinearLayout linContentGames;
    public LinearLayout linContentApps;

    public LinearLayout linTipcalculator;
    public LinearLayout linXpressVote;
    public LinearLayout linQuickConverter;
    public LinearLayout linTaxCalculator;
    public LinearLayout linCurrency;
    public LinearLayout linLoanCalculator;

    public LinearLayout lin52Challenge;
    public LinearLayout linPiggy;
    public LinearLayout linBrawlmate;
    public LinearLayout linApexStats;
    public LinearLayout linPugb;
    public LinearLayout linFreeFire;
    public LinearLayout linTFT;



    public MenuModule(Context context) {
        super(context);

        this.context = context;
        // Inflating with this as the root attaches the layout's views as children, which is what
        // lets the findViewById calls below find them, so the lookups must stay after this line.
        View.inflate(context, R.layout.navigation_view, this);

        linRemoveAds = (LinearLayout) findViewById(R.id.linRemoveAds);
        linPrivacyPolicy = (LinearLayout) findViewById(R.id.linPrivacyPolicy);
        linLanguage = (LinearLayout) findViewById(R.id.linLanguage);
        linFeedback = (LinearLayout) findViewById(R.id.linFeedback);
        linSharerewarded= (LinearLayout) findViewById(R.id.linSharerewarded);
        linFstats = (LinearLayout)findViewById(R.id.linFstats);
        linClashMate = (LinearLayout)findViewById(R.id.linClashMate);
        linTournamentFinder = (LinearLayout)findViewById(R.id.linTournamentFinder);
        linDeckFinder = (LinearLayout)findViewById(R.id.linDeckFinder);
        linRateUs = (LinearLayout)findViewById(R.id.linRateUs);

        iconFacebook= (ImageView)findViewById(R.id.iconFacebook);
        iconTwitter = (ImageView)findViewById(R.id.iconTwitter);
        iconInstagram = (ImageView)findViewById(R.id.iconInstagram);

        linContentGames = (LinearLayout)findViewById(R.id.linContentGames);
        linContentApps = (LinearLayout)findViewById(R.id.linContentApps);

        linTipcalculator = (LinearLayout)findViewById(R.id.linTipcalculator);
        linXpressVote= (LinearLayout)findViewById(R.id.linXpressVote);
        linQuickConverter= (LinearLayout)findViewById(R.id.linQuickConverter);
        linTaxCalculator= (LinearLayout)findViewById(R.id.linTaxCalculator);
        linCurrency= (LinearLayout)findViewById(R.id.linCurrency);
        linLoanCalculator= (LinearLayout)findViewById(R.id.linLoanCalculator);

        lin52Challenge= (LinearLayout)findViewById(R.id.lin52Challenge);
        linPiggy= (LinearLayout)findViewById(R.id.linPiggy);
        linBrawlmate= (LinearLayout)findViewById(R.id.linBrawlmate);
        linApexStats= (LinearLayout)findViewById(R.id.linApexStats);
        linPugb= (LinearLayout)findViewById(R.id.linPugb);
        linFreeFire= (LinearLayout)findViewById(R.id.linFreeFire);
        linTFT= (LinearLayout)findViewById(R.id.linTFT);


    }

    /**
     * Dispatches on v.getId(): the first cached view whose id matches wins, and an id matching
     * none only refreshes the preferences. The activity parameter is a Context, separate from the
     * activity field; the Popup branches cast it to FragmentActivity, so it must be one when those
     * rows are clicked.
     */
    public void clickFromMenu(View v, Context activity) {
        // Rebuilt on every click so shareAndGetRewarded later writes through the latest caller's
        // preferences.
        sharedPrefs = activity.getSharedPreferences(activity.getResources().getString(R.string.preferences_name), Context.MODE_PRIVATE);
        ed = sharedPrefs.edit();

        if (v.getId() == linPrivacyPolicy.getId()) {
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.privacy_policy_url),"");
        }

        else if (v.getId() == linFeedback.getId()) {
            Popup.Feedback(activity,SingletonInAppBilling.Instance().getCoordinatorLayout());
        }
        else if (v.getId() == linRateUs.getId()) {
            Popup.RatePopup(activity);
        }
        else if (v.getId() == linSharerewarded.getId()) {
            // The share popup receives both the click context and the activity stored by
            // setActivity.
            Popup.ShareAndReward(activity, this.activity);
        }

        else if(v.getId() == linFstats.getId()){
            // App entries keep a package name in the string resource: if R.string.linkFstats held
            // a package p, the opened URI is the Play Store details URL followed by p. Entries
            // given an empty prefix, such as the privacy policy and social icons, must hold a full
            // URL.
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.linkFstats),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linClashMate.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_ClashMate),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linTournamentFinder.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_TournamentFinder),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linDeckFinder.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_DeckFinder),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == iconFacebook.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.follow_us_facebook),"");
        }
        else if(v.getId() == iconInstagram.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.follow_us_instagram),"");
        }
        else if(v.getId() == iconTwitter.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.follow_us_twitter),"");
        }
        else if(v.getId() == linTipcalculator.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_tipCalculator),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linXpressVote.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_xpressVote),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linQuickConverter.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_quickConverter),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linTaxCalculator.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_TaxCalculator),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linCurrency.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_currency),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linLoanCalculator.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_LoanCalulator),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == lin52Challenge.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_52Challenge),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linBrawlmate.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_Brawlmate),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linApexStats.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_Apex),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linPugb.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_Pugb),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linFreeFire.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_FreeFire),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linTFT.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_TFT),"https://play.google.com/store/apps/details?id=");
        }
        else if(v.getId() == linPiggy.getId()){
            ModuleMenuUtilities.goToLinks(activity,activity.getResources().getString(R.string.link_piggy),"https://play.google.com/store/apps/details?id=");
        }

    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    /**
     * Shows a success snackbar and records the reward flag only the first time; once the key
     * exists, whatever its value, later calls do nothing. Needs an earlier clickFromMenu, which
     * supplies sharedPrefs and ed.
     */
    public void shareAndGetRewarded(){
        if(!sharedPrefs.contains(context.getResources().getString(R.string.shareAndRewarded))){
            DialogsHelper.showSnackBar(SingletonInAppBilling.Instance().getCoordinatorLayout(),
                    context.getResources().getString(R.string.share_success),
                    getResources().getColor(R.color.colorAccent));
            ed.putBoolean(context.getResources().getString(R.string.shareAndRewarded),true);
            // commit writes synchronously, so the flag is stored before this method returns.
            ed.commit();
        }

    }
}
