/*
 * Starts the app offline through AppDriver and checks it lands on MainActivity showing the Latest
 * tab: the toolbar title, the dashboard's active fragment and that fragment's visible refresh
 * layout. No server runs, so no teardown is needed.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import app.fragments.DashboardFragment;

import com.lanvevan.amoledwallpapers.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Offline: MyApplication, SplashActivity, then MainActivity with the Latest tab. */
    @Test
    public void offlineStartReachesLatest() throws Exception {
        Activity shown = AppDriver.startOffline();

        assertTrue(shown instanceof MainActivity);
        Toolbar toolbar = ((MainActivity) shown).toolbar;
        assertEquals("Latest", toolbar.getTitle().toString());
        DashboardFragment dashboard = (DashboardFragment) ((MainActivity) shown).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Compares references, so the active fragment must be the same instance as latestFragment.
        assertTrue(dashboard.activeFragment == dashboard.latestFragment);
        assertTrue(dashboard.latestFragment.swipeRefreshLayout.isShown());
    }
}
