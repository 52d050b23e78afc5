/*
 * Runs the app's main screen: a navigation drawer, a toolbar, a fragment area and ad slots whose
 * network and unit ids come from the remote config in Constants.adsModel. onCreate sets these up
 * in order, including an install referrer service bind attempted only while the first-run flag is
 * still set, then shows DashboardFragment and a banner chosen by the config's add_status. Drawer
 * items and back presses change content through showFragment, which pushes each new fragment onto
 * the back stack. Banner and native ad objects are kept in fields so the lifecycle callbacks can
 * pause, resume and destroy them. getWallpapers lists the saved images in the pictures directory,
 * newest first.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core2.NativeAdPopulator;
import app.fragments.CategoryFragment;
import app.fragments.DashboardFragment;
import app.fragments.MorefromFragment;
import app.fragments.SavedFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.ExitClickListener;
import callbacks.RateAppClickListener;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.lanvevan.amoledwallpapers.MyApplication;
import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.n30;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.w90;
import com.google.android.material.navigation.NavigationView;

import h6.d3_2;
import h6.e3_2;
import h6.g0_2;
import h6.p_2;
import h6.v3_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Looked up in onCreate and used by onNavigationItemSelected to close the drawer after each
     * item; onBackPressed looks the same view up again instead of using this field.
     */
    public DrawerLayout drawerLayout;
    /**
     * Host for the banner; loadAdmobBanner clears it before adding a new AdView, while the
     * facebook path adds its view without clearing.
     */
    public LinearLayout adContainer;
    /**
     * Non-null only after loadAdmobBanner ran with the network available; onPause, onResume and
     * onDestroy skip it while it is null.
     */
    public AdView admobBanner;
    /**
     * Set only on the facebook path of onCreate, and only onDestroy releases it.
     */
    public com.facebook.ads.AdView facebookBanner;
    public TextView versionText;
    public double appVersion;
    /**
     * One field shared by every loadNativeAd call, so the ad shown in the exit dialog and the one
     * in the save-limit dialog replace each other.
     */
    public NativeAd nativeAd;
    public NavigationView navigationView;
    public Toolbar toolbar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Suppression is requested only when an app-open ad is already available, and this class
        // never turns it off again.
        if (MyApplication.appOpenManager.isAdAvailable()) {
            MyApplication.appOpenManager.setSuppressed(true);
        }

        getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // isFirstRun defaults to true, so a fresh install with no stored key enters the referrer
        // block below.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        // All three conditions must hold; if the first launch is offline or the config is still
        // null, the flag is not cleared and the block is tried again on the next onCreate.
        if (Constants.isNetworkAvailable(this) && isFirstRun && Constants.adsModel != null) {
            // Connects to the Play Store install referrer service
            InstallReferrerClientImpl referrerClient = new InstallReferrerClientImpl(this);
            InstallReferrerListener referrerListener = new InstallReferrerListener();
            // The chain follows the states named by its log messages; state 2 counts as connected
            // only when both service and serviceConnection are set, so state 2 with either one
            // missing falls through to a new setup.
            int clientState = referrerClient.clientState;
            if (clientState == 2 && referrerClient.service != null && referrerClient.serviceConnection != null) {
                InstallReferrerCommons.logVerbose("Service connection is valid. No need to re-initialize.");
            } else if (clientState == 1) {
                InstallReferrerCommons.logWarn("Client is already in the process of connecting to the service.");
            } else if (clientState == 3) {
                InstallReferrerCommons.logWarn("Client was already closed and can't be reused. Please create another instance.");
            } else {
                InstallReferrerCommons.logVerbose("Starting install referrer service setup.");
                // The explicit component pins the bind to the Play Store's referrer service rather
                // than any app that answers the action.
                Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                serviceIntent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                Context referrerContext = referrerClient.mApplicationContext;
                List<ResolveInfo> services = referrerContext.getPackageManager().queryIntentServices(serviceIntent, 0);
                // Only the first resolved service is used; a null or empty result becomes a null
                // serviceInfo.
                ServiceInfo serviceInfo = (services != null && !services.isEmpty()) ? services.get(0).serviceInfo : null;
                if (serviceInfo == null) {
                    // With no matching service on the device, the client state is set to 0 and no
                    // bind is attempted.
                    referrerClient.clientState = 0;
                    InstallReferrerCommons.logVerbose("Install Referrer service unavailable on device.");
                } else {
                    boolean bound = false;
                    // failure is rewritten as each step passes, so the warning logged below names
                    // the furthest step reached; for example, a compatible Play Store whose
                    // bindService returns false logs the blocked message.
                    String failure = "Play Store missing or incompatible. Version 8.3.73 or later required.";
                    // The resolved service must belong to com.android.vending and carry a class
                    // name; otherwise failure keeps its default text.
                    if ("com.android.vending".equals(serviceInfo.packageName) && serviceInfo.name != null) {
                        boolean compatible;
                        try {
                            // Version check against the installed Play Store; a
                            // NameNotFoundException counts as incompatible.
                            compatible = referrerContext.getPackageManager()
                                    .getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException e) {
                            compatible = false;
                        }
                        if (compatible) {
                            Intent bindIntent = new Intent(serviceIntent);
                            // The new connection wraps referrerListener and is stored on
                            // referrerClient before the same object is used for binding.
                            InstallReferrerClientImpl.InstallReferrerServiceConnection connection = referrerClient.serviceConnection =
                                    referrerClient.new InstallReferrerServiceConnection(referrerListener);
                            // Set before bindService because a SecurityException is swallowed
                            // below, which leaves this message as the one logged.
                            failure = "No permission to connect to service.";
                            try {
                                // BIND_AUTO_CREATE lets the system start the service for this bind
                                // if it is not already running.
                                if (referrerContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                                    bound = true;
                                } else {
                                    failure = "Connection to service is blocked.";
                                }
                            } catch (SecurityException ignored) {
                            }
                        }
                    }
                    // Only a failed bind resets clientState to 0; a successful bind leaves
                    // clientState as it was at this point.
                    if (bound) {
                        InstallReferrerCommons.logVerbose("Service was bonded successfully.");
                    } else {
                        InstallReferrerCommons.logWarn(failure);
                        referrerClient.clientState = 0;
                    }
                }
            }
            // Written once the block has run, whatever the bind outcome, so later launches skip
            // the referrer step; apply() saves asynchronously.
            sharedPreferences.edit().putBoolean("isFirstRun", false).apply();
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        // DrawerToggle moves its indicator to 1.0 on open and 0.0 on close and, when the indicator
        // is enabled, swaps the content description to match.
        ActionBarDrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        // Registers the toggle as a drawer listener and syncs its indicator with the drawer state
        if (drawerLayout.mListeners == null) {
            // The listener list is created lazily, so it can still be null on a fresh layout.
            drawerLayout.mListeners = new ArrayList<>();
        }
        // Adding the toggle to this list is what routes drawer open and close events to
        // DrawerToggle.
        drawerLayout.mListeners.add(toggle);
        // The lookups below go through the toggle's own drawer layout reference.
        DrawerLayout toggleLayout = toggle.mDrawerLayout;
        // The start value is 1.0 when the start drawer is already open,
        // for example after recreation, and 0.0 otherwise.
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        toggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // The same open/closed test picks the description resource: mCloseDrawerContentDescRes when
        // open and mOpenDrawerContentDescRes when closed, the same pairing DrawerToggle uses.
        int descriptionRes = (currentStartDrawer != null && DrawerLayout.isDrawerOpen(currentStartDrawer)) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // The warning fires only when the navigation icon is hidden and this toggle has not warned
        // yet.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // Setting mWarnedForDisplayHomeAsUp after logging keeps this warning to one occurrence per toggle.
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Applies the slider drawable, already at the position set above, together with the
        // description chosen for the same drawer state.
        toggle.mActivityImpl.setActionBarUpIndicator(toggle.mSlider, descriptionRes);

        navigationView  = findViewById(R.id.nav_view);
        // Item clicks come back to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // The header's first child must be the inflated header view that contains textVersion.
        versionText = navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.textVersion);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName is shown as it is: "1.5" shows "v1.5" and "1.10" shows "v1.10".
            versionText.setText("v" + pInfo.versionName);
        } catch (Exception e) {
            // On failure the version view keeps whatever text the layout gave it.
            e.printStackTrace();
        }

        toolbar.setTitle("Latest");
        // showFragment also pushes this first fragment onto the back stack.
        showFragment(new DashboardFragment());

        adContainer = findViewById(R.id.linearAdsBanner);

        // Banner choice: add_status admob loads an adaptive AdMob banner, facebook adds a
        // fixed-height Facebook banner, and any other value, or a false status, leaves adContainer
        // empty.
        if (Constants.isNetworkAvailable(this)) {
            if (Constants.adsModel != null && Constants.adsModel.isStatus()) {
                if (Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                    try {
                        // Exceptions from loadAdmobBanner are printed and onCreate carries on.
                        loadAdmobBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.adsModel.getDataModel().getAdd_status().equals("facebook")) {
                    try {
                        if (Constants.isNetworkAvailable(this)) {
                            // The Facebook placement id comes from the config, and the size is the
                            // fixed 50-height banner.
                            facebookBanner = new com.facebook.ads.AdView(this, Constants.adsModel.getDataModel().getFb_add_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                            // The view is attached before loadAd so the ad appears in place once
                            // it loads.
                            adContainer.addView(facebookBanner);
                            facebookBanner.loadAd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds an anchored adaptive AdMob banner as wide as the screen in dp and loads it into
     * adContainer. It reads Constants.adsModel without a null check, so callers must make sure the
     * config is present, as onCreate does. With no network the container is only cleared.
     */
    public final void loadAdmobBanner() {
        // Clearing first keeps repeated calls from stacking banners.
        adContainer.removeAllViews();
        if (Constants.isNetworkAvailable(this)) {
            admobBanner = new AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp is pixels divided by density, truncated by the cast: 1080 px at density
            // 2.75 gives 392.7, so 392.
            int adWidth = (int) (widthPixels / density);
            // The adaptive size is computed for the current orientation only.
            admobBanner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            admobBanner.setAdUnitId(Constants.adsModel.getDataModel().getAdmob_add_banner());
            // A request built from an untouched builder carries no extra targeting.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adContainer.addView(admobBanner);
            admobBanner.loadAd(adRequest);
        }
    }

    /**
     * Replaces whatever is in frame_layout with the given fragment and records the transaction on
     * the back stack with no name, so every call adds one entry. commit() schedules the
     * transaction instead of running it at once, so findFragmentById can still return the old
     * fragment right after this returns.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Loads one AdMob native ad into container when the network is up, the config exists and its
     * status is on, and only when add_status is admob. If any of the first three checks fails, the
     * container is hidden; if the status is on but add_status is another value such as facebook,
     * the container stays visible and nothing is loaded.
     */
    public final void loadNativeAd(final LinearLayout container) {
        if (Constants.isNetworkAvailable(this) && Constants.adsModel != null && Constants.adsModel.isStatus()) {
            if (Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                // Builds the native ad loader with its loaded and failure listeners
                String nativeUnitId = Constants.adsModel.getDataModel().getAdmob_native();
                h6.n_2 clientFactory = p_2.f.b;
                o00 adapterCreator = new o00();
                g0_2 loaderBuilder = (g0_2) new h6.j_2(clientFactory, this, nativeUnitId, adapterCreator).d(this, false);
                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(m30 unifiedNativeAd) {
                        // Only one native ad is kept in the field. The earlier one goes through
                        // destroy() before being replaced, and onDestroy does the same for the last one.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // Inflating and populating come before removeAllViews, so if either
                        // throws, the container keeps its earlier content and the exception is
                        // only printed.
                        try {
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                            NativeAdPopulator.populate(unifiedNativeAd, adView);
                            container.removeAllViews();
                            container.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                try {
                    // A RemoteException while attaching the loaded listener is logged, and the
                    // load still goes ahead.
                    loaderBuilder.i2(new n30(loadedListener));
                } catch (RemoteException e) {
                    w90.h("Failed to add google native ad listener", e);
                }
                // AdLoadListener ignores failures, so a failed load leaves the container as it
                // was.
                AdLoadListener adListener = new AdLoadListener();
                try {
                    loaderBuilder.k2(new v3_2(adListener));
                } catch (RemoteException e) {
                    w90.h("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                // If building throws a RemoteException, the fallback loader is used, so adLoader
                // is assigned on both paths before loadAd.
                try {
                    adLoader = new AdLoader(this, loaderBuilder.a());
                } catch (RemoteException e) {
                    w90.e("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new d3_2(new e3_2()));
                }
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                adLoader.loadAd(adRequest);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }
    /**
     * Back handling has three outcomes: an open start drawer is closed; otherwise SavedFragment in
     * frame_layout is replaced by a new DashboardFragment titled Latest; otherwise the exit dialog
     * opens. super.onBackPressed is not called on any path.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
            drawerLayout.closeDrawers();
        } else {
            // Only SavedFragment triggers the return to the dashboard; every other fragment,
            // category fragments included, leads to the exit dialog.
            if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SavedFragment) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.latest));
                }
                showFragment(new DashboardFragment());
            } else {
                final Dialog dialog = new Dialog(this, R.style.UploadDialog);
                // The window feature has to be requested before setContentView, as Android
                // requires.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.custom_dialog_layout);
                // Unlike the save-limit dialog, this one can be dismissed with the back key.
                dialog.setCancelable(true);
                dialog.show();
                TextView textViewDescription = dialog.findViewById(R.id.textViewDescription);
                Button negativeButton = dialog.findViewById(R.id.btnNegative);
                Button positiveButton = dialog.findViewById(R.id.btnPositive);
                Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

                // The ad area slides up and then receives a native ad; loadNativeAd hides it when
                // ads are off or the device is offline.
                LinearLayout linearLayout = dialog.findViewById(R.id.linearAdsBanner);
                linearLayout.startAnimation(slideUpAnimation);
                loadNativeAd(linearLayout);

                textViewDescription.setText(getString(R.string.sure_exit));
                positiveButton.setText(getString(R.string.exit));
                // The negative button is relabelled as rate app and handled by
                // RateAppClickListener, while the positive one is handled by ExitClickListener.
                negativeButton.setText(getString(R.string.rateapp));
                dialog.findViewById(R.id.linearCloseDialog).setOnClickListener(new CloseDialogClickListener(dialog));
                positiveButton.setOnClickListener(new ExitClickListener(this, dialog));
                negativeButton.setOnClickListener(new RateAppClickListener(this, dialog));
            }
        }
    }

    /**
     * Handles a drawer item, closes the drawer and returns true for every item, including ids the
     * switch does not list, which only close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Latest and Saved set their title and fragment without checking the config.
            case R.id.nav_latest: {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.latest));
                }
                showFragment(new DashboardFragment());
            }
            break;

            // Every category case from here to nav_rick_and_morty needs a non-null config whose
            // sync_wallpapers equals true exactly; a value of TRUE or yes fails the case-sensitive
            // equals and shows the disabled toast instead of switching fragments.
            case R.id.nav_abstract: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_abstract));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_ABSTRACT));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_animal: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_animal));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_ANIMAL));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_dark_logo: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_batmanlogo));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_DARKLOGO));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_black_pink: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_bnp));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_BLACKANDPINK));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_car: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_car));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_CARS));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_deadpool: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_deadpool));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_DEADPOOL));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_gta: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_gta));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_GTA));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_horror: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_horror));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_HORROR));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_minimal: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_minimal));
                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_MINIMAL));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_motorbike: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {

                        getSupportActionBar().setTitle(getString(R.string.nav_motobike));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_BIKE));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_mountain: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_mountain));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_MOUNTAIN));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_nature: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {

                        getSupportActionBar().setTitle(getString(R.string.nav_nature));
                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_NATURE));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_pokemon: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_pokemon));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_POKEMON));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_rick_and_morty: {
                if (Constants.adsModel != null && Constants.adsModel.getDataModel().getSync_wallpapers().equals("true")) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(getString(R.string.nav_rk));

                    }
                    showFragment(CategoryFragment.newInstance(Constants.WALLPAPER_CATEGORY_RICKANDMORTY));
                } else {
                    Toast.makeText(MainActivity.this, "This Section disabled by Admin", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.nav_saved: {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.menu_saved));
                }
                showFragment(new SavedFragment());
            }
            break;

            // Share opens the app's Play Store listing through ACTION_VIEW, the same URL
            // openStorePage builds, and prints any failure, such as no app handling the link.
            case R.id.nav_share:
                try {
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Uri data = Uri.parse(url);
                    Intent goToMarket = new Intent("android.intent.action.VIEW", data);
                    startActivity(goToMarket);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            // More only needs the network, and it leaves the toolbar title unchanged.
            case R.id.nav_more: {
                if (Constants.isNetworkAvailable(this)) {
                    showFragment(MorefromFragment.newInstance());
                } else {
                    Toast.makeText(MainActivity.this, "Network problem, no data found!", Toast.LENGTH_LONG).show();
                }
            }
            break;

            // The policy page is a separate activity rather than a fragment, so it adds nothing to
            // this back stack.
            case R.id.nav_pp: {
                Intent privaci = new Intent(MainActivity.this, PolicyActivity.class);
                startActivity(privaci);
            }
            break;
        }
        // Runs after every case, including the disabled and offline toasts.
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Same store intent as the nav_share case but with no try/catch, so the exception for a
     * missing handler reaches the caller.
     */
    public final void openStorePage() {
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri data = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, data);
        startActivity(goToMarket);
    }

    /**
     * Shows a notice with a native ad and a single visible Ok button; the negative button is
     * hidden even though it still gets a label and a listener. The dialog uses the passed context,
     * while the animation uses the application context.
     */
    public final void showSaveLimitDialog(final Context context, String val) {
        final Dialog dialog = new Dialog(context, R.style.UploadDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_dialog_layout);
        // Not cancelable, so the back key does nothing; only Ok or the close control dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        TextView textViewDescription = dialog.findViewById(R.id.textViewDescription);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        Animation animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        LinearLayout linearAdsBanner = dialog.findViewById(R.id.linearAdsBanner);
        linearAdsBanner.startAnimation(animSlideUp);
        loadNativeAd(linearAdsBanner);
        btnNegative.setVisibility(View.GONE);
        textViewDescription.setText("You need to saved more than 1 image to your device from app.");
        btnPositive.setText("Ok");
        btnNegative.setText("No");
        dialog.findViewById(R.id.linearCloseDialog).setOnClickListener(new CloseDialogClickListener(dialog));
        btnPositive.setOnClickListener(new PositiveClickListener(dialog));
        btnNegative.setOnClickListener(new DismissClickListener(dialog));
    }

    /**
     * Releases every ad object still held before the activity's own teardown.
     */
    @Override
    public final void onDestroy() {
        if (admobBanner != null) {
            admobBanner.destroy();

        }

        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();

        }
        super.onDestroy();
    }

    /**
     * Only the AdMob banner is paused here and resumed in onResume; the Facebook banner and the
     * native ad get no such calls.
     */
    @Override
    public final void onPause() {
        if (admobBanner != null) {
            admobBanner.pause();

        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();

        }
    }

    /**
     * Builds one list item for each saved .jpg in the pictures directory, newest modified first.
     * listFiles returns null when the path is missing or is not a directory, and that case yields
     * an empty list.
     */
    public final ArrayList<WallpaperByCategoryList> getWallpapers() {
        ArrayList<WallpaperByCategoryList> wallpaperLists = new ArrayList<>();
        String path = Constants.getPicturesDirectory(this);
        File assetDir = new File(path);
        File[] assetFiles = assetDir.listFiles();
        if (assetFiles != null) {
            // LASTMODIFIED_REVERSE puts the most recently modified file first.
            Arrays.sort(assetFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int x = 0; x < assetFiles.length; x++) {
                // The test is a substring match: b.jpg.part passes, while temp.jpg and names
                // containing it, such as mytemp.jpg, are skipped.
                if (assetFiles[x].getName().contains(".jpg") && !assetFiles[x].getName().contains("temp.jpg")) {
                    WallpaperByCategoryList wallpaperList = new WallpaperByCategoryList();
                    // Ids come from the position in the sorted array, skipped files included: with
                    // temp.jpg first and b.jpg second, b.jpg gets id 2 and no item has id 1.
                    wallpaperList.setId("" + (x + 1));
                    // The same absolute path serves as image and thumbnail, and the remaining
                    // fields are set to fixed values.
                    wallpaperList.setImage(assetFiles[x].getAbsolutePath());
                    wallpaperList.setTag("");
                    wallpaperList.setLicence("CC0");
                    wallpaperList.setSources("Unknown");
                    wallpaperList.setThumb(assetFiles[x].getAbsolutePath());
                    wallpaperList.setAuther("Unknown");
                    wallpaperLists.add(wallpaperList);
                }
            }
        }
        return wallpaperLists;
    }
}
