/*
 * Drives the app's startup and main screen under Robolectric against a local wallpaper server.
 * AppDriver.startOnline() runs the splash and returns the activity it opened; tests then tap views
 * through AppDriver helpers and wait with AppDriver.waitFor. Constants.adsModel is static config
 * that the splash, the main screen and the drawer all read, so reset() nulls it before each test
 * and stop() stops the server after. The static helpers at the end open the drawer, tap entries
 * and raise the exit and update dialogs, and each asserts the state it reached before returning.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.fragments.CategoryFragment;
import app.fragments.DashboardFragment;
import app.fragments.MorefromFragment;
import app.fragments.SavedFragment;
import app.startup.AppInitializer;

import com.google.gson.Gson;
import com.lanvevan.amoledwallpapers.activity.MainActivity;
import com.lanvevan.amoledwallpapers.activity.PolicyActivity;
import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.model.AdsDataModel;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The store page for this package; Share, Update and Rate App are each checked to open it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.lanvevan.amoledwallpapers";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // Without this, config kept by an earlier test could choose this test's splash and drawer
        // branches.
        Constants.adsModel = null;
    }

    @After
    public void stop() {
        // Stops any server a test started, including one set directly on AppDriver.server.
        AppDriver.stopServer();
    }

    /** A1: the startup provider set up ProcessLifecycleOwner for this app; its ON_START reached AppOpenManager (ad loaded), MainActivity suppressed the next show. */
    @Test
    public void processStartJoinsAppOpenManagerToProcessLifecycle() throws Exception {
        // Set up by the application before any test code runs; null here would mean the app never
        // created it.
        AppOpenManager manager = MyApplication.appOpenManager;
        assertNotNull(manager);
        AppDriver.startOnline();

        // The initializer holding the application as its context shows the startup provider ran
        // for this app.
        assertSame(RuntimeEnvironment.getApplication(), AppInitializer.instance.context);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertTrue(manager.isAdAvailable());
        // suppressed set means MainActivity blocked the next app-open ad show, although an ad is
        // loaded.
        assertTrue(manager.suppressed);
    }

    /** A2: the server's config is kept in Constants.adsModel; its app_version equals the installed one, so MainActivity opens. */
    @Test
    public void onlineSplashStoresConfigAndOpensMain() throws Exception {
        Activity shown = AppDriver.startOnline();

        assertTrue(shown instanceof MainActivity);
        assertTrue(Constants.adsModel.isStatus());
        AdsDataModel config = Constants.adsModel.getDataModel();
        // Values come from stubs/server-data/config.json as served by the local server.
        assertEquals("stand-in-admob-banner", config.getAdmob_add_banner());
        // sync_wallpapers is the string "true", not a boolean; the drawer test later sets it to ""
        // to disable categories.
        assertEquals("true", config.getSync_wallpapers());
        assertTrue(config.getDeveloper_acc_link().endsWith("/pages/developer.html"));
    }

    /** A2 branches: a newer app_version asks for an update (Update opens the store and finishes, Cancel finishes); a failed call opens MainActivity. */
    @Test
    public void newerVersionAsksForUpdateAndFailedCallOpensMain() throws Exception {
        Path dir = tmp.newFolder().toPath();
        for (String f : new String[]{"categories.json", "wallpapers.json", "config.json"}) {
            // Only the exact text "\"app_version\": 1," is raised to 2; files without it are
            // copied unchanged.
            Files.writeString(dir.resolve(f), Files.readString(Paths.get("stubs/server-data", f))
                    .replace("\"app_version\": 1,", "\"app_version\": 2,"));
        }
        // The server listens on the port of baseAppUrl, so the app's calls reach this edited copy.
        AppDriver.server = backend.WallpaperServer.start(URI.create(Constants.baseAppUrl()).getPort(), dir);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog update = updateDialog(null);
        assertEquals(2, Constants.adsModel.getDataModel().getApp_version());
        // Update: the splash finishes and the next started activity views the store page.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(splash::isFinishing);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for a dialog other than the first keeps the earlier Update dialog from being
        // clicked again; Cancel finishes the splash and starts nothing.
        updateDialog(update).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(AppDriver.waitFor(splash::isFinishing));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With no server the config call fails, and the splash goes on to MainActivity.
        AppDriver.stopServer();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedActivity consumes the intent, so the lambda keeps the first non-null
        // result in this array.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A3: toolbar, header version label, banner per config, four tabs switching the shown fragment, search in the options menu. */
    @Test
    public void mainScreenShowsToolbarVersionTabsAndSearch() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();

        assertEquals("Latest", main.toolbar.getTitle().toString());
        assertEquals("v1.0", ((TextView) main.navigationView.findViewById(R.id.textVersion)).getText().toString());
        // The banner is the first child of the ad container because the config supplies a banner
        // unit.
        assertSame(main.admobBanner, main.adContainer.getChildAt(0));
        DashboardFragment dash = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The root view of each tab, in the same order as tabs.
        View[] roots = {dash.latestFragment.swipeRefreshLayout, dash.latestFragment2.swipeRefresh,
                dash.categoriesFragment.swipeRefreshLayout, dash.favoriteFragment.swipeRefreshLayout};
        Fragment[] tabs = {dash.latestFragment, dash.latestFragment2, dash.categoriesFragment, dash.favoriteFragment};
        String[] names = {"Wallpaper", "Categories", "Favorite", "Latest"};
        for (int t = 0; t < names.length; t++) {
            AppDriver.withText(dash.bottomNavigation, names[t]).performClick();
            AppDriver.waitFor(() -> true);
            // Each click shows the next tab in tabs: "Wallpaper" at t 0 shows tabs[1], and
            // "Latest" at t 3 wraps to tabs[0].
            int shown = (t + 1) % 4;
            assertSame(tabs[shown], dash.activeFragment);
            for (int k = 0; k < 4; k++) {
                // Only the shown tab's root is visible; the message names the tab and fragment if
                // one is not.
                assertEquals(names[t] + " tab, fragment " + k, k == shown, roots[k].isShown());
            }
        }
        MenuItem search = main.toolbar.getMenu().findItem(R.id.action_search);
        assertEquals("Search", ((SearchView) search.getActionView()).getQueryHint().toString());
    }

    /** A4: drawer entries, each closing the drawer; a category needs sync_wallpapers "true", More needs a network. */
    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        DashboardFragment first = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        drawer(main, "Abstract");
        CategoryFragment category = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals(Constants.WALLPAPER_CATEGORY_ABSTRACT, category.categoryId);
        // The category loads from the server; the stub data holds 12 wallpapers for this category.
        assertTrue(AppDriver.waitFor(() -> category.wallpapers.size() == 12));
        assertEquals("Abstract", main.toolbar.getTitle().toString());
        drawer(main, "Saved");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SavedFragment);
        assertEquals("Saved", main.toolbar.getTitle().toString());
        drawer(main, "More");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MorefromFragment);
        WebView page = AppDriver.find(AppDriver.screen(main), WebView.class);
        // The More page loads developer_acc_link from the server config.
        assertEquals(Constants.adsModel.getDataModel().getDeveloper_acc_link(), shadowOf(page).getLastLoadedUrl());
        drawer(main, "Latest");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof DashboardFragment);
        assertEquals("Latest", main.toolbar.getTitle().toString());
        // Returning to Latest puts in a new dashboard, so the first one's tab fragment is detached
        // and has no activity.
        assertNull(first.latestFragment.getActivity());
        drawer(main, "Share");
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        drawer(main, "Privacy Policy");
        assertEquals(PolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // sync_wallpapers "" disables categories: tapping one shows the admin toast instead.
        Constants.adsModel.setDataModel(new Gson().fromJson("{\"sync_wallpapers\":\"\"}", AdsDataModel.class));
        drawer(main, "Animal");
        assertEquals("This Section disabled by Admin", ShadowToast.getTextOfLatestToast());
        // Offline, More shows the network toast and the dashboard stays.
        Launcher.goOffline();
        drawer(main, "More");
        assertEquals("Network problem, no data found!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof DashboardFragment);
        // A null config also disables categories.
        Constants.adsModel = null;
        drawer(main, "Animal");
        assertEquals("This Section disabled by Admin", ShadowToast.getTextOfLatestToast());
    }

    /** A5: back closes the drawer, then Saved -> Latest, then the exit dialog (close area, Rate, Exit). */
    @Test
    public void backClosesDrawerLeavesSavedThenAsksToExit() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();

        openDrawer(main);
        // Back first closes an open drawer, with no dialog.
        main.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(main.navigationView));
        assertEquals(null, ShadowDialog.getLatestDialog());
        drawer(main, "Saved");
        // From Saved, back returns to the Latest dashboard rather than asking to exit.
        main.onBackPressed();
        AppDriver.waitFor(() -> true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof DashboardFragment);
        assertEquals("Latest", main.toolbar.getTitle().toString());

        // The close area dismisses the exit dialog without finishing.
        exitDialog(main).findViewById(R.id.linearCloseDialog).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = exitDialog(main);
        assertEquals("Rate App", ((TextView) dialog.findViewById(R.id.btnNegative)).getText().toString());
        // Rate App dismisses the dialog and opens the store page, but the activity stays.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        dialog = exitDialog(main);
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());
        // Exit finishes MainActivity.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(main.isFinishing());
    }

    /** A6: the first online run tries the install referrer (no service here: logged, reset) and stores isFirstRun false. */
    @Test
    public void firstRunTriesReferrerAndClearsFlag() throws Exception {
        AppDriver.startOnline();

        StringBuilder log = new StringBuilder();
        // Joins the messages with '|' so the exact order of the two log lines is compared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InstallReferrerClient")) {
            log.append(item.msg).append('|');
        }
        assertEquals("Starting install referrer service setup.|Install Referrer service unavailable on device.|", log.toString());
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0);
        // The default true means false can only come from a stored value.
        assertFalse(prefs.getBoolean("isFirstRun", true));
    }

    /** Waits for a showing update dialog other than the one given. */
    static AlertDialog updateDialog(AlertDialog previous) {
        // Three conditions: not the earlier dialog, not null, and showing, so a dismissed or
        // reused dialog is never returned.
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update App", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /** Back on the main screen: the exit dialog shows. */
    static Dialog exitDialog(MainActivity main) {
        // Back on the main screen with the drawer closed raises the exit dialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(R.id.textViewDescription)).getText().toString());
        return dialog;
    }

    /** Opens the drawer with the toolbar's navigation button. */
    static void openDrawer(MainActivity main) {
        // Clicks each ImageButton child of the toolbar; the navigation button that opens the
        // drawer is one.
        for (int k = 0; k < main.toolbar.getChildCount(); k++) {
            if (main.toolbar.getChildAt(k) instanceof ImageButton) {
                main.toolbar.getChildAt(k).performClick();
            }
        }
        assertTrue(DrawerLayout.isDrawerOpen(main.navigationView));
    }

    /** Taps a drawer entry; the drawer is closed after it. */
    static void drawer(MainActivity main, String entry) {
        openDrawer(main);
        // The drawer is opened first so the entry is on screen when tapped.
        AppDriver.withText(main.navigationView, entry).performClick();
        AppDriver.waitFor(() -> true);
        // Every entry is expected to close the drawer, including the ones that only show a toast.
        assertFalse(DrawerLayout.isDrawerOpen(main.navigationView));
    }
}
