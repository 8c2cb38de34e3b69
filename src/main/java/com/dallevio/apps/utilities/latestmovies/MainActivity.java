/*
 * Runs the app's main screen: a three-page pager (saved, home, premium) under a toolbar, plus a
 * side drawer that holds the shared menu module, tied to Firebase anonymous sign-in and Play
 * in-app billing. onCreate builds the drawer, puts helpers into SingletonInAppBilling, starts
 * sign-in and billing setup, and creates the pager last. Tab clicks, back presses and drawer
 * options move the pager and keep the title, icon tints and share button matched to the visible
 * page. Billing setup and the service connection feed prices and donation flags into
 * SingletonInAppBilling and then into the donate fragment; a found purchase hides ads.
 */
package com.dallevio.apps.utilities.latestmovies;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;
import com.dallevio.apps.utilities.latestmovies.adapters.ViewPagerAdapter;
import com.dallevio.apps.utilities.latestmovies.fragments.DonateFragment;
import com.dallevio.apps.utilities.latestmovies.fragments.HomeFragment;
import com.dallevio.apps.utilities.latestmovies.fragments.SavedFragment;
import com.dallevio.apps.utilities.latestmovies.helpers.HeightWrappingViewPager;
import com.dallevio.apps.utilities.latestmovies.model.MovieDescriptionModel;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.dallevio.mainmenu.MenuModule;
import com.dallevio.mainmenu.ModuleMenuUtilities;
import com.dallevio.mainmenu.helpers.DialogsHelper;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.IabHelper;
import com.dallevio.mainmenu.helpers.IabResult;
import com.dallevio.mainmenu.helpers.Inventory;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.dallevio.mainmenu.utilities.CipherAES;

import javax.annotation.Nullable;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code for purchase flows, matched in onActivityResult to hand the result to mHelper;
     * getFinishPurchase exposes it so other code starts purchases with the same value.
     */
    private static final int FINISH_PURCHASE = 10004;
    /**
     * Links the drawer to the toolbar; its indicator is turned off in onCreate, so the toolbar
     * shows the icon set on its navigation instead.
     */
    ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.drawer_layout)
    @Nullable
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.menuHomeIcon)
    ImageView menuHomeIcon;
    @BindView(R.id.imgDonateIcon)
    ImageView imgDonateIcon;
    @BindView(R.id.imgSavedIcon)
    ImageView imgSavedIcon;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.viewpagerHome)
    HeightWrappingViewPager viewpagerHome;
    ViewPagerAdapter viewPagerAdapter;
    HomeFragment homeFragment;
    /**
     * Titles remembered per page, so tapping a tab restores whatever title a fragment last set
     * through setTitleHome or setTitleSaved.
     */
    String homeTitle;
    String savedTitle;
    @BindView(R.id.relToolbar)
    RelativeLayout relToolbar;
    DialogsHelper dialogsHelper;
    FirebaseHelper firebaseHelper;
    CallbackManager callbackManager;
    private MenuModule menuModule;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private SavedFragment savedFragment;
    private DonateFragment donateFragment;
    private IabHelper mHelper;
    private ServiceConnection mServiceConn;
    /**
     * Bundle returned by getSkuDetails, read once for each of the three packages in
     * onServiceConnected.
     */
    private android.os.Bundle skuDetailsProducts;
    /**
     * Details for one SKU from getDetailPackageSelected; only index 0 is read, as the price.
     */
    private String[] valsPackage;
    /**
     * Private preferences file shared with SingletonInAppBilling; setUserUdID may open it itself,
     * because onCreate calls that method before assigning this field.
     */
    private SharedPreferences esharedPrefs;

    /**
     * @return Youtube key for api
     */
    public static String getKeyYoutube() {
        return "YOUR_YOUTUBE_API_KEY";
    }

    public static int getFinishPurchase() {
        return FINISH_PURCHASE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // inflates.
        ModuleMenuUtilities.ChangeLanguage(this);
        ModuleMenuUtilities.colorStatusBar(MainActivity.this, getWindow());
        setContentView(R.layout.activity_main);
        // Must follow setContentView: it resolves the @BindView ids in the inflated layout, and
        // every bound field used below is null until it runs.
        ButterKnife.bind(this);
        menuModule = new MenuModule(this);
        // Adding the menu module with START gravity makes it the drawer that slides in from the
        // start edge.
        drawerLayout.addView(menuModule, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        firebaseHelper = new FirebaseHelper();
        SingletonInAppBilling.setFirebaseHelper(firebaseHelper);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        // With the indicator off, the toggle does not draw its own icon; the menu drawable set on
        // the toolbar is shown instead.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
        // Hides the home banner while the drawer is open and shows it again on close. homeFragment
        // is created later in this same onCreate by setupViewPager, so it exists before the user
        // can open the drawer.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.d("MiApp", "abre drawer");
                homeFragment.hideBannerAd();

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.d("MiApp", "cierra drawer");
                homeFragment.showBannerAd();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        toolbar.setNavigationIcon(R.drawable.menu);

        // Registers the coordinator and, below, the dialog helper in the singleton, so billing
        // code outside this class can show snackbars and dialogs here.
        SingletonInAppBilling.Instance().setCoordinatorLayout(coordinator);
        dialogsHelper = new DialogsHelper(this);

        SingletonInAppBilling.Instance().setDialogsHelper(dialogsHelper);
        mAuth = firebaseHelper.getFirebaseAuth();
        setUserUdID();
        // Starts billing setup; its callbacks later fill prices and purchase flags and call into
        // donateFragment.
        setUpFull();
        callbackManager = CallbackManager.Factory.create();

        Utilities.showSomeLove(this);

        esharedPrefs = getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE);

        // The singleton gets the same preferences and an editor on them, so both sides read and
        // write one file.
        SingletonInAppBilling.Instance().setSharedPreferences(esharedPrefs);
        SingletonInAppBilling.Instance().setEditor(esharedPrefs.edit());

        // Two paths. With no signed-in user or no stored id, verify is deferred to an auth
        // listener; otherwise it runs at once. Example: first launch has no user, so the listener
        // is added; when the anonymous sign-in started by setUserUdID completes, it fires with a
        // user and verify stores the ciphered uid.
        if (mAuth.getCurrentUser() == null || !SingletonInAppBilling.getSharedPreferences().contains(getString(R.string.userFirebase))) {
            mAuthListener = new FirebaseAuth.AuthStateListener() {
                @Override
                public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                    // Calls verify when a user exists or no id is stored yet; verify checks again
                    // and only writes when both a uid is present and the key is missing.
                    if (firebaseAuth.getCurrentUser() != null || !SingletonInAppBilling.getSharedPreferences().contains(getString(R.string.userFirebase))) {
                        verify();
                    }
                }
            };
            mAuth.addAuthStateListener(mAuthListener);
        } else {
            verify();
        }

        setupViewPager();

        // Page 1 is home, because setupViewPager adds saved, home and premium in that order.
        viewpagerHome.setCurrentItem(1);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the singleton's last new-release and top ids to 0, the same reset restartApp
        // does.
        SingletonInAppBilling.Instance().setLastNewReleaseId(0);
        SingletonInAppBilling.Instance().setLastTopId(0);
        // Cancels the settings dialog if it is still showing, so it does not outlive the destroyed
        // activity's window.
        if (dialogsHelper != null && dialogsHelper.settingsDialog.isShowing()) {
            dialogsHelper.settingsDialog.cancel();
        }
        // mServiceConn is only created after billing setup succeeds, so unbinding happens only
        // when a bind was attempted.
        if (mServiceConn != null)
            unbindService(mServiceConn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the uid is stored as soon as a user exists, even if the auth
        // listener path did not catch it.
        verify();


        FirebaseHelper.subscribeUnsubscribeTopic(this, true);
    }

    /**
     * Each fragment's ad view is null-checked because the fragment or its view may not exist yet.
     */
    private void hideAds() {
        if (homeFragment != null && homeFragment.getAdView() != null) {
            homeFragment.getAdView().setVisibility(View.GONE);
        }
        if (savedFragment != null && savedFragment.getAdView() != null) {
            savedFragment.getAdView().setVisibility(View.GONE);
        }
    }

    /**
     * Each tab case moves the pager, tints the saved and premium icons, swaps the home icon and
     * sets the title, so the bar always matches the page.
     */
    @OnClick({R.id.menuHomeIcon, R.id.menuSaved, R.id.menuPremium, R.id.imgShare, R.id.imgMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menuHomeIcon:

                viewpagerHome.setCurrentItem(1);
                imgDonateIcon.setColorFilter(ContextCompat.getColor(this, R.color.titles_description));
                imgSavedIcon.setColorFilter(ContextCompat.getColor(this, R.color.titles_description));
                menuHomeIcon.setImageResource(R.drawable.home_icon_active);
                txtTitle.setText(homeTitle);
                // If a details view is open on the home page, tapping home again steps back out of
                // it and resets the title to the default.
                if (homeFragment != null) {
                    if (homeFragment.getGameDetailsFragment() != null) {
                        if (homeFragment.getGameDetailsFragment().isVisible()) {
                            homeFragment.goBack();
                            imgShare.setVisibility(View.GONE);
                            homeTitle = getString(R.string.HOME_TITLE_LABEL);
                            txtTitle.setText(homeTitle);
                        }
                    }
                    imgShare.setVisibility(View.GONE);
                }

                break;
            case R.id.menuSaved:
                viewpagerHome.setCurrentItem(0);
                imgDonateIcon.setColorFilter(ContextCompat.getColor(this, R.color.titles_description));
                imgSavedIcon.setColorFilter(ContextCompat.getColor(this, R.color.blue_icons));
                menuHomeIcon.setImageResource(R.drawable.home_icon);
                txtTitle.setText(savedTitle);
                if (savedFragment != null) {
                    // process() is called on the saved fragment each time its tab is chosen.
                    savedFragment.process();
                    if (savedFragment.getGameDetailsFragment() != null) {
                        if (savedFragment.getGameDetailsFragment().isVisible()) {
                            imgShare.setVisibility(View.VISIBLE);
                            // Leaves the switch with share visible while details are shown,
                            // skipping the hide below.
                            break;
                        }
                    }
                    imgShare.setVisibility(View.GONE);
                }

                break;
            case R.id.menuPremium:
                imgShare.setVisibility(View.GONE);
                txtTitle.setText(getString(R.string.PREMIUM_TITLE_LABEL));

                viewpagerHome.setCurrentItem(2);
                imgDonateIcon.setColorFilter(ContextCompat.getColor(this, R.color.blue_icons));
                imgSavedIcon.setColorFilter(ContextCompat.getColor(this, R.color.titles_description));
                menuHomeIcon.setImageResource(R.drawable.home_icon);
                break;
            // Takes the item to share from the details fragment of the current page; it stays a
            // new empty model if none is open, and on the premium page nothing is looked up.
            case R.id.imgShare:
                MovieDescriptionModel gameSet = new MovieDescriptionModel();
                // Without the storage permission a prompt is shown and nothing is shared; the user
                // has to tap share again after granting.
                if (checkPermission()) {
                    // Installs an empty VM policy, which drops any VM checks set before, including
                    // the check on file URIs passed to other apps.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


                    if (this.viewpagerHome.getCurrentItem() == 0) {
                        if (savedFragment != null)
                            if (savedFragment.getGameDetailsFragment() != null)
                                gameSet = savedFragment.getGameDetailsFragment().getGameSetForShare();

                    } else if (viewpagerHome.getCurrentItem() == 1) {
                        if (homeFragment != null)
                            if (homeFragment.getGameDetailsFragment() != null) {
                                gameSet = homeFragment.getGameDetailsFragment().getGameSetForShare();
                            }
                    }

                    dialogsHelper.showLoading(true);

                    // getGameSetForShare may return null, in which case only the loading dialog is
                    // shown.
                    if (gameSet != null) {
                       Utilities.shareContent(this, gameSet, false, null);
                    }

                }
                break;
            case R.id.imgMenu:
                drawerLayout.openDrawer(Gravity.START);
                break;
            default:
                break;
        }
    }

    /**
     * check if all has permission available
     *
     * @return true if all permissions necessaries has
     */
    public boolean checkPermission() {
        // Returns false and asks for the permission with request code 16;
        // onRequestPermissionsResult receives the answer under the same code.
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        //if permission not granted yet
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 16);
            return false;
        }
        return true;
    }

    //setup viewPager
    private void setupViewPager() {

        // The order of addFragment calls fixes the page indices: 0 saved, 1 home, 2 premium. Every
        // index check in this class depends on that order.
        this.homeTitle = this.getString(R.string.HOME_TITLE_LABEL);
        this.savedTitle = this.getString(R.string.SAVED_TITLE_LABEL);

        this.homeFragment = new HomeFragment();
        this.savedFragment = new SavedFragment();
        this.donateFragment = new DonateFragment();

        this.viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.viewPagerAdapter.addFragment(savedFragment, "saved game");
        this.viewPagerAdapter.addFragment(homeFragment, this.getString(R.string.HOME_TITLE_LABEL));
        this.viewPagerAdapter.addFragment(donateFragment, this.getString(R.string.PREMIUM_TITLE_LABEL));

        // A limit of 3 covers both other pages from any position, so all three fragments and their
        // views stay alive while switching tabs.
        viewpagerHome.setOffscreenPageLimit(3);
        viewpagerHome.setAdapter(this.viewPagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 500 comes back from LanguageSettingsActivity; the app restarts so the new language is
        // used throughout.
        if (requestCode == 500) {
            restartApp();
        }else if (requestCode == SingletonInAppBilling.Instance().getFACEBOOK_REQUEST_CODE() || requestCode == SingletonInAppBilling.Instance().getTWEET_COMPOSER_REQUEST_CODE()) {
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                DialogsHelper.showSnackBar(coordinator, getString(R.string.share_success), getResources().getColor(R.color.colorAccent));
                Utilities.shareAndGetRewarded(this, coordinator, false);
                hideAds();
            }
        } else if (requestCode == FINISH_PURCHASE) {

            if (!mHelper.handleActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK) {
                try {
                    mHelper.queryInventoryAsync(queryInventoryFinishedListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Clears the singleton ids, then finishes this instance and starts a fresh one, whose onCreate
     * rebuilds everything.
     */
    private void restartApp() {
        SingletonInAppBilling.Instance().setLastTopId(0);
        SingletonInAppBilling.Instance().setLastNewReleaseId(0);


        Intent i = new Intent(this, MainActivity.class);
        this.finish();
        startActivity(i);
    }

    public DialogsHelper getDialogsHelper() {
        return dialogsHelper;
    }

    /**
     * Called from outside to report a lost connection; it does nothing if the dialog helper is not
     * created yet.
     */
    public void noInternet() {
        if (dialogsHelper != null) {
            dialogsHelper.hideLoading();
            DialogsHelper.showSnackBar(coordinator, getResources().getString(R.string.error_internet), getResources().getColor(R.color.alert_snackbar));
        }
    }

    /**
     * Click handler for drawer menu entries. The drawer is closed first, then the view id picks
     * the action: language opens settings for a result, remove-ads jumps to the premium page, and
     * anything else goes back to the menu module.
     */
    public void menuOption(View view) {

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }

        if (view.getId() == menuModule.linLanguage.getId()) {
            startActivityForResult(new Intent(this, LanguageSettingsActivity.class), 500);
        } else if (view.getId() == menuModule.linRemoveAds.getId()) {
            // Same pager move and tints as the premium tab, but the title is left unchanged.
            viewpagerHome.setCurrentItem(2);
            imgShare.setVisibility(View.GONE);
            imgDonateIcon.setColorFilter(ContextCompat.getColor(this, R.color.blue_icons));
            imgSavedIcon.setColorFilter(ContextCompat.getColor(this, R.color.titles_description));
            menuHomeIcon.setImageResource(R.drawable.home_icon);
        } else {

            menuModule.clickFromMenu(view, this);
        }
    }

    public ImageView getImgShare() {
        return imgShare;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 16 is the storage request from checkPermission; the share is not retried from
            // here.
            case 16:
                if (grantResults.length > 0) {
                    int resultForRead = grantResults[0];
                }
                break;

            default:
                break;
        }
    }

    /**
     * Back closes an open drawer first. On the saved or home page it steps back inside that
     * fragment and resets its title, and super is not called there. Only the premium page falls
     * through to the default back behavior.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (viewpagerHome.getCurrentItem() == 0) {
            if (savedFragment != null) {
                savedFragment.goBack();
                imgShare.setVisibility(View.GONE);
                txtTitle.setText(getString(R.string.SAVED_TITLE_LABEL));
                savedTitle = getString(R.string.SAVED_TITLE_LABEL);
            }
        } else if (viewpagerHome.getCurrentItem() == 1) {
            if (homeFragment != null) {
                homeFragment.goBack();
                imgShare.setVisibility(View.GONE);
                txtTitle.setText(getString(R.string.HOME_TITLE_LABEL));
                homeTitle = getString(R.string.HOME_TITLE_LABEL);
            }
        } else {
            super.onBackPressed();
        }
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    /**
     * Only stores the title; it shows when the home tab is next tapped.
     */
    public void setTitleHome(String newTitle) {
        homeTitle = newTitle;
    }

    /**
     * Only stores the title; it shows when the saved tab is next tapped.
     */
    public void setTitleSaved(String newTitle) {
        savedTitle = newTitle;
    }

    /**
     * Stores the AES-ciphered uid under the userFirebase key once; later calls skip because the
     * key exists. commit writes synchronously. If ciphering throws, nothing is stored and the next
     * call tries again.
     */
    public void verify() {
        if (mAuth.getCurrentUser() != null && mAuth.getCurrentUser().getUid() != null && !SingletonInAppBilling.getSharedPreferences().contains(getString(R.string.userFirebase))) {

            String UdId;
            try {
                UdId = CipherAES.cipher(mAuth.getCurrentUser().getUid());
                SingletonInAppBilling.getSharedPreferences().edit().putString(getString(R.string.userFirebase), UdId).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applied when a purchase is found: sets the interstitial count to 8, hides ads and stores
     * ciphered purchase and reward markers. Each put is committed on its own.
     */
    public void activeFull() {
        SingletonInAppBilling.Instance().setCountForInterstitial(8);
        hideAds();
        try {
            // If ciphering fails, the exception is logged; ads are hidden and the count is set
            // regardless.
            SingletonInAppBilling.getSharedPreferences().edit().putString(getString(R.string.purchaseOrder), CipherAES.cipher("OrderID")).commit();
            SingletonInAppBilling.getSharedPreferences().edit().putString(getString(R.string.shareAndRewarded), CipherAES.cipher("true")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts anonymous sign-in only when no id is stored and there is no user or the singleton's
     * preferences lack the id. The result is picked up by the auth listener set in onCreate, or by
     * verify on resume.
     */
    public void setUserUdID() {
        if (esharedPrefs == null)
            esharedPrefs = getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE);

        //If not has preferences saved
        if (!esharedPrefs.contains(getString(R.string.userFirebase))) {

            //If there is no signed-in user or no stored user id
            if (mAuth != null && (mAuth.getCurrentUser() == null || !SingletonInAppBilling.getSharedPreferences().contains(getString(R.string.userFirebase)))) {
                //Sign in anonymously
                mAuth.signInAnonymously();

            }
        }
    }

    private void setUpFull() {
        // Builds the billing helper with the key from CipherAES. A failed setup is only logged,
        // which leaves prices and donation flags unset.
        mHelper = new IabHelper(this, CipherAES.getBaseKey());
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.i("", "In-app Billing setup failed: " + result.getMessage());
                } else {
                    setmServiceConn();
                    // Service intents need an explicit package on current Android; binding without
                    // one would fail.
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    try {
                        if (mServiceConn != null) {
                            bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
                            mHelper.queryInventoryAsync(queryInventoryFinishedListener);
                        }
                    } catch (Exception error) {
                        Log.d("Error Inventory", "Error: " + error.getMessage());
                    }

                }
            }
        });
        // Shared by setup and by purchase results. On failure it returns before refreshing prices.
        // If any of the three packages is owned, each owned one gets its flag and activeFull runs
        // once. Prices are refreshed after any successful query.
        queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isFailure()) {
                    return;
                }
                if (inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro1())
                        || inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro2())
                        || inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro3())) {
                    if (inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro1())) {
                        SingletonInAppBilling.setHaveDonationPRO1(true);
                    }
                    if (inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro2())) {
                        SingletonInAppBilling.setHaveDonationPRO2(true);
                    }
                    if (inventory.hasPurchase(SingletonInAppBilling.getSkuPackagePro3())) {
                        SingletonInAppBilling.setHaveDonationPRO3(true);
                    }
                    activeFull();
                }
                donateFragment.setPrices();
            }
        };
    }

    /**
     * Builds the connection used by setUpFull. On connect it asks the billing service for details
     * of the singleton's SKU list, saves each of the three package prices that are not null, and
     * then refreshes the donate fragment.
     */
    public void setmServiceConn() {

        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                billingService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                billingService = IInAppBillingService.Stub.asInterface(service);

                if (billingService != null) {
                    Bundle skuDetails = new Bundle();
                    skuDetails.putStringArrayList("ITEM_ID_LIST", SingletonInAppBilling.getSKUList());
                    try {
                        // The first argument is the billing API version and "inapp" is the product
                        // type; a RemoteException is logged and no prices change.
                        skuDetailsProducts = billingService.getSkuDetails(3, getPackageName(), "inapp", skuDetails);
                        valsPackage = new String[2];
                        valsPackage = SingletonInAppBilling.getDetailPackageSelected(skuDetailsProducts, SingletonInAppBilling.getSkuPackagePro1());
                        if (valsPackage[0] != null) {
                            SingletonInAppBilling.setFinalPricepackage_PRO1(valsPackage[0]);
                        }
                        valsPackage = SingletonInAppBilling.getDetailPackageSelected(skuDetailsProducts, SingletonInAppBilling.getSkuPackagePro2());
                        if (valsPackage[0] != null) {
                            SingletonInAppBilling.setFinalPricepackage_PRO2(valsPackage[0]);
                        }

                        valsPackage = SingletonInAppBilling.getDetailPackageSelected(skuDetailsProducts, SingletonInAppBilling.getSkuPackagePro3());
                        if (valsPackage[0] != null) {
                            SingletonInAppBilling.setFinalPricepackage_PRO3(valsPackage[0]);
                        }
                        donateFragment.setPrices();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }
        };

    }

    /**
     * Null until the service connects, and set back to null when it disconnects.
     */
    IInAppBillingService billingService;

    IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener;

    /**
     * Exposes the billing helper to other classes; purchase results only reach it when they return
     * through onActivityResult with FINISH_PURCHASE.
     */
    public IabHelper getmHelper() {
        return mHelper;
    }
}
