/*
 * Drives the browsing screens through their views: the Latest and Wallpaper tabs, categories,
 * search, favorites and saved files. It checks their paging, error, empty and refresh states
 * against the data the local WallpaperServer serves. Each test starts the app online through
 * AppDriver, then scrolls, pulls and taps views directly and uses waitFor to pump the main looper
 * until server answers reach the UI. serve and emptyData restart the server from other data to
 * cause failures or empty lists, and tapOpensFullscreen checks the static Constants fields a tap
 * leaves for FullscreenActivity. reset clears the static wallpaperList and held interstitial
 * before each test, and stop shuts the server down after it.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Application;
import java.util.Arrays;
import org.robolectric.shadows.ShadowAlertDialog;
import android.provider.Settings;
import android.content.pm.PackageManager;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.FavoritesDatabase;
import app.core2.InterstitialAdManager;
import app.core2.PermissionConstants;
import app.fragments.CategoriesFragment;
import app.fragments.DashboardFragment;
import app.fragments.FavoriteFragment;
import app.fragments.LatestFragment;
import app.fragments.LatestFragment2;
import app.fragments.SavedFragment;

import com.lanvevan.amoledwallpapers.activity.CategoryImageActivity;
import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.activity.MainActivity;
import com.lanvevan.amoledwallpapers.activity.SearchWallActivity;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.lanvevan.amoledwallpapers.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void reset() {
        // Static, so without this call a previous test's list would count toward the size checks
        // in tapOpensFullscreen.
        Constants.wallpaperList.clear();
        InterstitialAdManager.interstitialAd = null;
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    /** B1: Latest grid, next page at the end, scroll-to-top, tap, error, retry, empty, refresh. */
    @Test
    public void latestTab() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        LatestFragment f = dashboard(main).latestFragment;
        // The first page lays out 12 rows, and thumb also waits for the first image to be drawn.
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 12 && thumb(f.recyclerView, 0)));
        // Newest first: index i holds id 30 - i, so index 0 is "30".
        assertEquals("30", f.adapter.items.get(0).getId());
        scrollToEnd(f.recyclerView);
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 24));
        // Index 23 holds 30 - 23 = 7, the last row of the second page.
        assertEquals("7", f.adapter.items.get(23).getId());
        scrollToEnd(f.recyclerView);
        // The third page adds only 6 rows, since the served list holds 30.
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 30));
        // The button shows once the list is scrolled down; clicking it returns to the top and
        // hides it.
        assertTrue(f.fab.isShown());
        f.fab.performClick();
        assertFalse(f.fab.isShown());
        assertTrue(f.recyclerView.getChildAt(0).getTop() >= 0);
        tapOpensFullscreen(f.recyclerView, 13, f.wallpapers);

        AppDriver.stopServer();
        // With the server stopped, the refresh fails and the error layout replaces the list.
        pull(f.swipeRefreshLayout);
        assertTrue(waitFor(() -> f.errorLayout.isShown()));
        assertFalse(f.recyclerView.isShown());
        serve(Paths.get("stubs/server-data"));
        f.tryAgainButton.performClick();
        assertTrue(waitFor(() -> f.recyclerView.isShown() && f.recyclerView.getChildCount() == 12));
        // page holds the next page to fetch: 2 after the first page loads.
        assertEquals(2, f.page);
        assertFalse(f.errorLayout.isShown());
        // emptyData serves an empty wallpapers.json, so the next refresh shows the empty view.
        serve(emptyData());
        pull(f.swipeRefreshLayout);
        assertTrue(waitFor(() -> f.emptyView.isShown()));
        assertFalse(f.recyclerView.isShown());
    }

    /** Paging: a failed page keeps page and leaves paging off until refresh; no request past total_count. */
    @Test
    public void pagingRules() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        LatestFragment f = dashboard(main).latestFragment;
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 12));
        // The server is stopped before scrolling, so the next-page request fails.
        AppDriver.stopServer();
        scrollToEnd(f.recyclerView);
        assertTrue(f.loadMoreLayout.isShown());
        assertTrue(waitFor(() -> !f.loadMoreLayout.isShown()));
        // The failed page leaves page at 2.
        assertEquals(2, f.page);
        serve(Paths.get("stubs/server-data"));
        scrollToEnd(f.recyclerView);
        // Even with the server back, scrolling fetches nothing, because paging stays off after a
        // failure until a refresh.
        assertFalse(f.loadMoreLayout.isShown());
        pull(f.swipeRefreshLayout);
        // A pull restarts from the first page, which puts page back at 2.
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 12 && f.page == 2));
        scrollToEnd(f.recyclerView);
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 24));
        scrollToEnd(f.recyclerView);
        assertTrue(waitFor(() -> f.recyclerView.getChildCount() == 30 && !f.loadMoreLayout.isShown()));
        // With all 30 rows loaded, a further scroll sends no request, so page stays at 4 after
        // three fetched pages.
        scrollToEnd(f.recyclerView);
        assertFalse(f.loadMoreLayout.isShown());
        assertEquals(4, f.page);
        assertEquals(30, f.wallpapers.size());
    }

    /** B2: the Wallpaper tab pages the same list through LatestPageCallback. */
    @Test
    public void wallpaperTab() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        // The tab is picked by its visible label.
        AppDriver.withText(AppDriver.screen(main), "Wallpaper").performClick();
        LatestFragment2 f = dashboard(main).latestFragment2;
        assertTrue(waitFor(() -> f.wallpaperList.isShown() && f.wallpaperList.getChildCount() == 12));
        assertFalse(dashboard(main).latestFragment.recyclerView.isShown());
        scrollToEnd(f.wallpaperList);
        assertTrue(waitFor(() -> f.wallpaperList.getChildCount() == 24 && thumb(f.wallpaperList, 20)));
        // The same list as Latest: index 20 holds 30 - 20 = 10.
        assertEquals("10", f.adapter.items.get(20).getId());
        tapOpensFullscreen(f.wallpaperList, 20, f.wallpapers);
    }

    /** B3: Categories tab, a category's paged grid titled with its name, tap to fullscreen. */
    @Test
    public void categoriesTab() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        AppDriver.withText(AppDriver.screen(main), "Categories").performClick();
        CategoriesFragment c = dashboard(main).categoriesFragment;
        // The served data lists 15 categories, "Abstract" first.
        assertTrue(waitFor(() -> c.recyclerView.isShown() && c.recyclerView.getChildCount() == 15));
        assertEquals("Abstract", ((TextView) c.recyclerView.getChildAt(0).findViewById(R.id.text_category_name)).getText().toString());
        // Drops earlier start intents so that getNextStartedActivity returns the one from this
        // click.
        drainStarted();
        c.recyclerView.getChildAt(0).performClick();
        CategoryImageActivity a = (CategoryImageActivity) Launcher.start(shadowOf(app()).getNextStartedActivity());
        assertEquals("Abstract", a.toolbar.getTitle().toString());
        assertTrue(waitFor(() -> a.recyclerView.getChildCount() == 12));
        scrollToEnd(a.recyclerView);
        // This category holds 13 wallpapers, so its second page adds one row, with id "1".
        assertTrue(waitFor(() -> a.recyclerView.getChildCount() == 13));
        assertEquals("1", a.adapter.items.get(12).getId());
        tapOpensFullscreen(a.recyclerView, 12, a.wallpapers);
        AppDriver.stopServer();
        pull(a.swipeRefreshLayout);
        // With the server stopped, the category refresh fails into its error layout.
        assertTrue(waitFor(() -> a.errorLayout.isShown()));
        serve(Paths.get("stubs/server-data"));
        pull(a.swipeRefreshLayout); // taken only once the failed refresh has stopped
        assertTrue(waitFor(() -> a.recyclerView.isShown() && a.recyclerView.getChildCount() == 12));
    }

    /** B4: a query submitted in the toolbar's SearchView opens the search screen with the server's results. */
    @Test
    public void searchSubmit() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        SearchView search = (SearchView) dashboard(main).searchItem.getActionView();
        drainStarted();
        // The second argument submits the query, which starts the search screen.
        search.setQuery("abstract", true);
        SearchWallActivity s = (SearchWallActivity) Launcher.start(shadowOf(app()).getNextStartedActivity());
        assertEquals("abstract", s.toolbar.getTitle().toString());
        assertTrue(waitFor(() -> s.recyclerView.getChildCount() == 12));
        scrollToEnd(s.recyclerView);
        assertTrue(waitFor(() -> s.recyclerView.getChildCount() == 13));
        // Results come in descending id order: index i holds 13 - i, from "13" down to "1".
        for (int i = 0; i < 13; i++) {
            assertEquals(String.valueOf(13 - i), s.adapter.items.get(i).getId());
        }
        tapOpensFullscreen(s.recyclerView, 4, s.wallpapers);
    }

    /** B5: Favorites tab lists the favorite table newest first; the empty view when it is empty. */
    @Test
    public void favoritesTab() throws Exception {
        // The rows are written before the app starts, so the tab's first load reads them.
        SQLiteDatabase db = new FavoritesDatabase(app()).openHelper.getWritableDatabase();
        // Inserted as 3, 17 and 9 and listed as 9, 17, 3, so the order follows insertion, not id
        // value.
        for (String id : new String[] {"3", "17", "9"}) {
            ContentValues row = new ContentValues();
            row.put("_id", id);
            row.put("thumb", URI.create(Constants.baseAppUrl()).resolve("/images/red_thumb.png").toString());
            db.insert("favorite", null, row);
        }
        MainActivity main = (MainActivity) AppDriver.startOnline();
        AppDriver.withText(AppDriver.screen(main), "Favorite").performClick();
        FavoriteFragment f = dashboard(main).favoriteFragment;
        assertTrue(waitFor(() -> f.recyclerView.isShown() && f.recyclerView.getChildCount() == 3 && thumb(f.recyclerView, 2)));
        assertEquals("9", f.adapter.items.get(0).getId());
        assertEquals("17", f.adapter.items.get(1).getId());
        assertEquals("3", f.adapter.items.get(2).getId());
        tapOpensFullscreen(f.recyclerView, 1, f.favorites);
        db.delete("favorite", null, null);
        pull(f.swipeRefreshLayout);
        // Checked without waitFor, so the refresh must update the views before pull returns.
        assertTrue(f.emptyView.isShown());
        assertFalse(f.recyclerView.isShown());
    }

    /** B6: Saved asks for the permission, then lists Pictures/<app_name>'s .jpg files newest first. */
    @Test
    public void savedScreen() throws Exception {
        // The files go into the folder the Saved screen scans, before the app starts.
        File dir = new File(Constants.getPicturesDirectory(app()));
        String[] names = {"b.jpg", "c.jpg", "a.jpg", "temp.jpg", "note.txt"};
        for (int i = 0; i < names.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i]))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Times are 1,000,000 ms × (i + 1): b 1e6, c 2e6, a 3e6, temp 4e6, note 5e6. Keeping
            // only three .jpg files, newest first, gives a, c, b; temp.jpg and note.txt are left
            // out.
            new File(dir, names[i]).setLastModified(1000000L * (i + 1));
        }
        MainActivity main = (MainActivity) AppDriver.startOnline();
        drawer(main, "Saved");
        shadowOf(Looper.getMainLooper()).idle();
        SavedFragment s = (SavedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The request is only recorded, so the test checks it, grants it and calls the result
        // method itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(PermissionConstants.permissions, asked.requestedPermissions);
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED for every entry.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(waitFor(() -> s.recyclerView.getChildCount() == 3 && thumb(s.recyclerView, 0)));
        String[] order = {"a.jpg", "c.jpg", "b.jpg"};
        for (int i = 0; i < 3; i++) {
            assertEquals(new File(dir, order[i]).getAbsolutePath(), s.savedWallpapers.get(i).getImage());
        }
        tapOpensFullscreen(s.recyclerView, 2, s.savedWallpapers);
        // A resume rescans: the list the grid reads changes only when the result reaches the UI thread.
        List<Runnable> background = new ArrayList<>();
        // Background tasks are queued instead of run, so the rescan runs only after the resume
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        new File(dir, "b.jpg").renameTo(new File(dir, "d.jpg"));
        Launcher.controller(main).pause().resume();
        // Restored before running the queue, so later tasks use the default executor again.
        ShadowPausedAsyncTask.overrideExecutor(null);
        background.forEach(Runnable::run);
        // The scan has run but its result has not reached the UI thread, so the list still shows
        // b.jpg.
        assertEquals(new File(dir, "b.jpg").getAbsolutePath(), s.savedWallpapers.get(2).getImage());
        assertTrue(waitFor(() -> new File(dir, "d.jpg").getAbsolutePath().equals(s.savedWallpapers.get(2).getImage())));
        // With every file gone, reopening Saved shows the empty view.
        for (String name : names) {
            new File(dir, name).delete();
        }
        new File(dir, "d.jpg").delete();
        drawer(main, "Saved");
        assertTrue(waitFor(() -> ((SavedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).emptyView.isShown()));
    }

    /** B6 refused: the dialog's OK asks again, its Setting opens the app's settings. */
    @Test
    public void savedRefusedOffersRetryAndSettings() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startOnline();
        drainStarted();
        drawer(main, "Saved");
        // A one-element array lets the waitFor lambda store the intent it found.
        Intent[] request = new Intent[1];
        // The positive button asks again, producing the second request in the loop; the negative
        // button leads to the settings screen checked after the loop.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            assertTrue(waitFor(() -> (request[0] = shadowOf(app()).getNextStartedActivity()) != null));
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request[0].getAction());
            String[] names = request[0].getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] refused = new int[names.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            // The result is delivered between pause and resume, in the order the platform uses
            // when a permission screen returns.
            Launcher.controller(main).pause();
            shadowOf(main).receiveResult(request[0], Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused));
            Launcher.controller(main).resume();
            // A refusal starts nothing by itself; it shows the dialog checked next.
            assertNull(shadowOf(app()).getNextStartedActivity());
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
        }
        assertTrue(waitFor(() -> (request[0] = shadowOf(app()).getNextStartedActivity()) != null));
        // Setting opens this package's details screen, with a package: data URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request[0].getAction());
        assertEquals("package:" + app().getPackageName(), request[0].getDataString());
    }

    private static DashboardFragment dashboard(MainActivity main) {
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Taps the drawer entry, the drawer opened by the toolbar's navigation button. */
    private static void drawer(MainActivity main, String entry) {
        // Clicks every ImageButton in the toolbar, one of which is the navigation button that
        // opens the drawer.
        for (int k = 0; k < main.toolbar.getChildCount(); k++) {
            if (main.toolbar.getChildAt(k) instanceof ImageButton) {
                main.toolbar.getChildAt(k).performClick();
            }
        }
        AppDriver.withText(main.navigationView, entry).performClick();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * True once row n's image has a drawable; throws if row n is not laid out.
     */
    private static boolean thumb(RecyclerView list, int n) {
        return ((ImageView) list.getChildAt(n).findViewById(R.id.image_wallpaper)).getDrawable() != null;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Pending layout runs first, so the rows exist before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling up first makes the downward scroll move the list even when it already sits at
        // the bottom.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** A downward drag over the view, as a pull-to-refresh. */
    private static void pull(View v) {
        // Down at y 5, move to y 300, then up: a 295-pixel downward drag over 100 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 300, 0));
    }

    private static void drainStarted() {
        // Each call removes one recorded intent, so the empty loop runs until none are left.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    /** Taps item n: FullscreenActivity is started at n over this screen's list. */
    private static void tapOpensFullscreen(RecyclerView list, int n, List<?> items) {
        drainStarted();
        Constants.pageIndex = 1; // not a tap that shows the interstitial first (0, 4, 8 ...)
        list.getChildAt(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null here would mean the tap started nothing, and the next line would throw.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        // currentOffset must be the tapped index n.
        assertEquals(n, Constants.currentOffset);
        assertEquals(items.size(), Constants.wallpaperList.size());
        // assertSame requires the very same object, so the list must hold this screen's items, not
        // copies.
        assertSame(items.get(n), Constants.wallpaperList.get(n));
    }

    /** The back-end stand-in again, on the app's port, from that data folder. */
    private static void serve(Path data) throws Exception {
        // The old server is stopped first so the new one can bind the same port.
        AppDriver.stopServer();
        AppDriver.server = backend.WallpaperServer.start(URI.create(Constants.baseAppUrl()).getPort(), data);
    }

    private static Path emptyData() throws Exception {
        Path dir = Files.createTempDirectory("walls");
        // config.json and categories.json are copied unchanged, so only the wallpaper list is
        // empty.
        for (String name : new String[] {"config.json", "categories.json"}) {
            Files.copy(Paths.get("stubs/server-data", name), dir.resolve(name));
        }
        Files.writeString(dir.resolve("wallpapers.json"), "[]");
        return dir;
    }
}
