package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevan.amoledwallpapers.activity.AboutUsActivity;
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
        Constants.adsModel = null;
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    /** The drawer row with that title, tapped; returns the activity it starts. */
    private static Activity tapDrawer(Activity main, String title) {
        row(main.getWindow().getDecorView(), title).performClick();
        return Launcher.follow(main, 2000);
    }

    private static TextView row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** D1: drawer -> Policy loads the config's link, the loader goes when the page has loaded; offline nothing. */
    @Test
    public void drawerPolicyLoadsConfigLinkHidesLoaderAndNothingOffline() throws Exception {
        Activity main = AppDriver.startOnline();
        PolicyActivity policy = (PolicyActivity) tapDrawer(main, "Privacy Policy");

        ShadowWebView web = shadowOf(policy.webView);
        String link = Constants.adsModel.getDataModel().getPrivacy_policy_link();
        assertEquals("http://localhost:" + URI.create(Constants.baseAppUrl()).getPort() + "/pages/privacy.html", link);
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.progressLoader.getVisibility());
        web.getWebChromeClient().onProgressChanged(policy.webView, 40);
        assertEquals(View.VISIBLE, policy.progressLoader.getVisibility());
        web.getWebViewClient().onPageFinished(policy.webView, link);
        assertEquals(View.GONE, policy.progressLoader.getVisibility());

        Launcher.goOffline();
        policy = (PolicyActivity) tapDrawer(main, "Privacy Policy");
        assertNull(shadowOf(policy.webView).getLastLoadedUrl());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.privacyPolicyText.performClick();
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
        assertNull(shadowOf(policy.webView).getLastLoadedUrl());
    }
}
