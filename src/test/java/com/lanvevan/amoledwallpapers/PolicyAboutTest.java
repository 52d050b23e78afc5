/*
 * Opens the privacy-policy and about screens under Robolectric and checks what their web view
 * loads in online, offline and no-config cases. Each test first clears the static
 * Constants.adsModel and afterwards stops AppDriver's server, so no config or server carries over
 * between tests. tapDrawer is the shared path from the main screen: toolbar button, drawer entry
 * by text, then Launcher.start on the intent that the click recorded.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.lanvevan.amoledwallpapers.activity.AboutUsActivity;
import com.lanvevan.amoledwallpapers.activity.MainActivity;
import com.lanvevan.amoledwallpapers.activity.PolicyActivity;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PolicyAboutTest {

    @Before
    public void reset() {
        // startOnline fills this static field; clearing it keeps D2's "nothing loaded without a
        // config" check independent of which test ran first.
        Constants.adsModel = null;
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    /** Opens the drawer with the toolbar's button, taps the entry, starts the activity it asks for. */
    private static Activity tapDrawer(MainActivity main, String entry) {
        // The toolbar's navigation button is an ImageButton child, and clicking it opens the
        // drawer so the entry can be found and clicked.
        for (int k = 0; k < main.toolbar.getChildCount(); k++) {
            if (main.toolbar.getChildAt(k) instanceof ImageButton) {
                main.toolbar.getChildAt(k).performClick();
            }
        }
        AppDriver.withText(main.navigationView, entry).performClick();
        // The click only records an intent on the shadow application; Launcher.start turns it into
        // a running activity whose fields the tests read.
        return Launcher.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** D1: drawer -> Policy loads the config's link, the loader goes when the page has loaded; offline nothing. */
    @Test
    public void drawerPolicyLoadsConfigLinkHidesLoaderAndNothingOffline() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        PolicyActivity policy = (PolicyActivity) tapDrawer(main, "Privacy Policy");

        ShadowWebView web = shadowOf(policy.webView);
        String link = Constants.adsModel.getDataModel().getPrivacy_policy_link();
        // The link comes from the config that the local test server serves, so its port has to
        // match the one in Constants.baseAppUrl().
        assertEquals("http://localhost:" + URI.create(Constants.baseAppUrl()).getPort() + "/pages/privacy.html", link);
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.progressLoader.getVisibility());
        // A partial progress of 40 leaves the loader visible; only onPageFinished hides it.
        web.getWebChromeClient().onProgressChanged(policy.webView, 40);
        assertEquals(View.VISIBLE, policy.progressLoader.getVisibility());
        web.getWebViewClient().onPageFinished(policy.webView, link);
        assertEquals(View.GONE, policy.progressLoader.getVisibility());

        Launcher.goOffline();
        policy = (PolicyActivity) tapDrawer(main, "Privacy Policy");
        assertNull(shadowOf(policy.webView).getLastLoadedUrl());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.privacyPolicyText.performClick();
        // Offline, the About link starts no activity and shows a connection toast instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** D2: About shows "v" + versionName; its privacy link opens Policy, which loads nothing without a config. */
    @Test
    public void aboutShowsVersionAndOpensPolicy() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        assertEquals("v1.0", about.versionText.getText().toString());
        about.privacyPolicyText.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PolicyActivity policy = (PolicyActivity) Launcher.start(next);
        // D2 never goes online and reset cleared adsModel, so there is no link to load.
        assertNull(shadowOf(policy.webView).getLastLoadedUrl());
    }
}
