/*
 * Checks the app's ads under Robolectric: the banner type chosen by the server config's
 * add_status, the native ad in the exit dialog, interstitials gated by a call counter, and
 * app-open ads on returning to the foreground. Each test starts the app through AppDriver, either
 * against the local WallpaperServer or offline, then drives activities, dialogs and the main
 * looper directly. reset clears the static ad and paging fields in Constants,
 * InterstitialAdManager and AppOpenManager, which would otherwise carry one test's state into the
 * next. stop shuts down any server AppDriver left running.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;


import app.core2.InterstitialAdManager;
import app.fragments.DashboardFragment;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.activity.MainActivity;
import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static com.lanvevan.amoledwallpapers.AppDriver.find;
import static com.lanvevan.amoledwallpapers.AppDriver.waitFor;
import static com.lanvevan.amoledwallpapers.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void reset() {
        // Cleared so each launch starts without a config model left in Constants by an earlier
        // test.
        Constants.adsModel = null;
        // The counter that showAd advances; from 0 the first call lands on a show turn.
        Constants.pageIndex = 0;
        InterstitialAdManager.interstitialAd = null;
        // A leftover true from an earlier test would satisfy the isShowingAd waits before any ad
        // appeared.
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    /** F1: "admob" puts an AdMob banner in Main and Fullscreen, "facebook" a Facebook banner in Main. */
    @Test
    public void bannersFollowAddStatus() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        // A Google AdView as the first child shows the admob branch filled the slot, and the text
        // check shows its content loaded.
        assertTrue(main.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNotNull(withText(main.adContainer, "Ad stand-in-admob-banner"));

        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The rows arrive from the server through the main looper, so waitFor pumps it until the
        // first one is laid out.
        assertTrue(waitFor(() -> dashboard.latestFragment.recyclerView.getChildCount() > 0));
        // The click only records a start intent; Launcher.start then creates the
        // FullscreenActivity from it.
        dashboard.latestFragment.recyclerView.getChildAt(0).performClick();
        FullscreenActivity full = (FullscreenActivity) Launcher.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitFor(() -> withText(full.adsBannerLayout, "Ad stand-in-admob-banner") != null));
        assertTrue(full.adsBannerLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // The server is stopped before its data is copied and changed, so the next server can take
        // the same port.
        AppDriver.stopServer();
        Path data = Files.createTempDirectory("ads-fb");
        // Files.walk yields each directory before its contents, so the target directories exist
        // before files are copied into them.
        try (Stream<Path> files = Files.walk(Paths.get("stubs/server-data"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(Paths.get("stubs/server-data").relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        Path config = data.resolve("config.json");
        // The plain string replace matches only the exact spacing shown; if config.json differs,
        // the file stays admob and the facebook checks below fail.
        Files.writeString(config, Files.readString(config).replace("\"add_status\": \"admob\"", "\"add_status\": \"facebook\""));
        // The port comes from Constants.baseAppUrl, so the relaunched app reaches the new server
        // unchanged.
        AppDriver.server = backend.WallpaperServer.start(URI.create(Constants.baseAppUrl()).getPort(), data);
        // Cleared again so the relaunch does not start from the model the first launch left.
        Constants.adsModel = null;
        MainActivity fbMain = (MainActivity) Launcher.launch(SplashActivity.class, 20000);
        assertTrue(fbMain.adContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNotNull(withText(fbMain.adContainer, "Ad stand-in-fb-banner"));
        // A null admobBanner shows the admob path never ran on this launch.
        assertNull(fbMain.admobBanner);
    }

    /** F2: Back opens the exit dialog; its slot holds the ad_unified view filled with the native ad. */
    @Test
    public void exitDialogShowsNativeAd() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        // Back on Main opens the exit dialog, which the next line picks up.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout slot = dialog.findViewById(R.id.linearAdsBanner);
        // The native ad fills the slot asynchronously, so the slot is polled until a view is
        // added.
        assertTrue(waitFor(() -> slot.getChildCount() > 0));
        // The cast fails if the slot holds any other view type, which also checks that the
        // ad_unified layout was used.
        NativeAdView adView = (NativeAdView) slot.getChildAt(0);
        assertNotNull(withText(adView, "Ad stand-in-admob-native"));
        assertNotNull(withText(adView, "Placeholder ad for stand-in-admob-native"));
        assertNotNull(withText(adView, "Open"));
    }

    /** F1/F2 off: without a network no banner and the exit dialog's ad slot is hidden. */
    @Test
    public void noAdsOffline() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOffline();
        // Zero children means no banner view was added at all, not merely an empty one.
        assertEquals(0, main.adContainer.getChildCount());
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.linearAdsBanner).getVisibility());
        // A null nativeAd shows that no native ad load completed.
        assertNull(main.nativeAd);
    }

    /** F3: an interstitial on call 0 and every gridColumnCount-th call, the click after it is closed, else at once. */
    @Test
    public void interstitialEveryGridColumnCountCalls() throws Exception {
        Activity main = AppDriver.startOnline();
        InterstitialAdManager manager = new InterstitialAdManager(main);
        // The first showAd needs a held ad, so the test waits until a load completes.
        assertTrue(waitFor(() -> InterstitialAdManager.interstitialAd != null));
        List<Integer> clicks = new ArrayList<>();
        // Example with gridColumnCount 3: calls 0 and 3 show a dialog and deliver their click only
        // after dismissal, while calls 1 and 2 deliver theirs at once, leaving clicks as [0, 1, 2,
        // 3].
        for (int call = 0; call <= Constants.gridColumnCount; call++) {
            // The dialog count taken before the call tells whether this call showed an
            // interstitial.
            int shown = ShadowDialog.getShownDialogs().size();
            manager.showAd(main, clicks::add, call);
            // pageIndex rises on every call, shown or not.
            assertEquals(call + 1, Constants.pageIndex);
            if (call % Constants.gridColumnCount == 0) {
                // The held ad is cleared once shown, which marks that the show has begun.
                assertTrue(waitFor(() -> InterstitialAdManager.interstitialAd == null));
                assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
                // While the ad is up, this call's click is still pending, so clicks holds only the
                // earlier calls.
                assertEquals(call, clicks.size());
                // Dismissing releases the pending click, and the wait for a new ad keeps the next
                // multiple from finding none.
                ShadowDialog.getLatestDialog().dismiss();
                assertTrue(waitFor(() -> InterstitialAdManager.interstitialAd != null));
            } else {
                assertEquals(shown, ShadowDialog.getShownDialogs().size());
            }
            assertEquals(call + 1, clicks.size());
            // Each click reports the value passed as the third argument of showAd.
            assertEquals(call, (int) clicks.get(call));
        }

        // A held ad that fails to show, as an expired one does: the click goes through, a new ad loads.
        InterstitialAd expired = new InterstitialAd("expired") {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent());
            }
        };
        InterstitialAdManager.interstitialAd = expired;
        // Reset to 0 to make this a show turn, while 9 is the value the click must report.
        Constants.pageIndex = 0;
        manager.showAd(main, clicks::add, 9);
        // The loop left gridColumnCount + 1 clicks, so the failed show must add exactly one more
        // and a new ad other than expired must load.
        assertTrue(waitFor(() -> clicks.size() == Constants.gridColumnCount + 2
                && InterstitialAdManager.interstitialAd != null && InterstitialAdManager.interstitialAd != expired));
        assertEquals(9, (int) clicks.get(Constants.gridColumnCount + 1));
    }

    /** F4: loaded at the first foreground, skipped once when suppressed, shown later, not over the splash, reloaded, expires. */
    @Test
    public void appOpenAdOnForeground() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        AppOpenManager manager = MyApplication.appOpenManager;
        // After the first start an ad is held but suppressed, so the first return to the
        // foreground shows nothing.
        assertTrue(manager.isAdAvailable());
        assertTrue(manager.suppressed);
        int shown = ShadowDialog.getShownDialogs().size();

        ActivityController<? extends Activity> screen = Launcher.controller(main);
        // pause, stop, restart and resume stand for leaving the app and coming back to it.
        screen.pause().stop().restart().resume();
        Object ad = manager.appOpenAd;
        assertFalse(manager.suppressed);
        assertNotNull(ad);
        // The suppression is used up on this return without any dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        screen.pause().stop().restart().resume();
        // The second return shows the held ad, and currentActivity is the resumed main.
        assertTrue(waitFor(() -> AppOpenManager.isShowingAd));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertSame(main, manager.currentActivity);
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing it loads a new ad that replaces the shown one.
        assertTrue(waitFor(() -> manager.appOpenAd != null && manager.appOpenAd != ad));
        assertFalse(AppOpenManager.isShowingAd);

        screen.pause().stop();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With main stopped, setting up SplashActivity shows no ad, so the dialog count is
        // unchanged.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The explicit call with true does show the ad while the splash is up.
        manager.showAdIfAvailable(true);
        assertTrue(waitFor(() -> AppOpenManager.isShowingAd));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(() -> manager.isAdAvailable()));
        splash.pause().stop();

        Object fresh = manager.appOpenAd;
        // Moving loadTime back four hours (14,400,000 ms) makes the held ad unavailable.
        manager.loadTime -= 4 * 60 * 60 * 1000;
        assertFalse(manager.isAdAvailable());
        // Resuming with an unavailable ad loads a new one instead of showing one, so the count
        // stays at the two dialogs shown earlier.
        screen.restart().resume();
        assertTrue(waitFor(() -> manager.isAdAvailable()));
        assertNotSame(fresh, manager.appOpenAd);
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }
}
