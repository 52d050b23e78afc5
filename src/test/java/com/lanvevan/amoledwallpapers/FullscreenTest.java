/*
 * Robolectric tests that drive the wallpaper app end to end through AppDriver, open
 * FullscreenActivity from the Latest grid or the Saved list, and check what each fullscreen action
 * does to files, the favorites database, dialogs, toasts and started intents. Each test starts the
 * app with AppDriver (online against the stub server, or offline), taps its way to the activity,
 * then reads results from Robolectric shadows. Started activities are taken from the shadow
 * application's queue in the order they were started, and Launcher.start turns an intent into a
 * running activity. Static app state is reset before each test and the server is stopped after it.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.core2.FavoritesDatabase;
import app.core2.InterstitialAdManager;
import app.core2.PermissionConstants;
import app.fragments.DashboardFragment;
import app.fragments.SavedFragment;

import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.activity.MainActivity;
import com.lanvevan.amoledwallpapers.activity.SearchWallActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.LongSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {
    /**
     * The Robolectric application is the one place where started intents, granted permissions and
     * the content resolver are looked up.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromLatest or by a test that starts the app directly; openFromSaved opens the
     * drawer on it, so one of those must run first.
     */
    private MainActivity main;

    /**
     * Constants and InterstitialAdManager keep static fields that outlive a test, so each test
     * begins with page index 0 and no ad loaded or configured.
     */
    @Before
    public void reset() {
        Constants.pageIndex = 0;
        Constants.adsModel = null;
        InterstitialAdManager.interstitialAd = null;
    }

    @After
    public void stop() {
        // Stops the stub server after every test so the next start gets a fresh one.
        AppDriver.stopServer();
    }

    /** Online start, then a tap on the Latest grid's cell at position. */
    private FullscreenActivity openFromLatest(int position) throws Exception {
        main = (MainActivity) AppDriver.startOnline();
        ViewGroup grid = ((DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).latestFragment.recyclerView;
        // Grid cells arrive asynchronously, so the tap waits until the cell at position exists;
        // waitFor returns false on timeout and the assertion then fails the test.
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() > position));
        grid.getChildAt(position).performClick();
        return (FullscreenActivity) started();
    }

    /** Drawer, Saved, then a tap on the first saved image. */
    private FullscreenActivity openFromSaved(int count) {
        main.drawerLayout.openDrawer(main.navigationView);
        AppDriver.withText(main.navigationView, "Saved").performClick();
        // The wait checks both that the frame now holds SavedFragment and that exactly count
        // images are listed, so the tap below hits a loaded cell of the expected list.
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SavedFragment
                && ((SavedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).recyclerView.getChildCount() == count));
        ((SavedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).recyclerView.getChildAt(0).performClick();
        return (FullscreenActivity) started();
    }

    /** The activity started last, started as the device would. */
    private Activity started() {
        // getNextStartedActivity removes the intent it returns, so each helper that reads started
        // intents consumes them in start order.
        return Launcher.start(shadowOf(app).getNextStartedActivity());
    }

    private Intent nextIntent() {
        // A one-element array lets the lambda store the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The system's permission request the activity started. */
    private Intent request() {
        Intent request = nextIntent();
        // Fails at once if the activity started anything other than the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        return request;
    }

    /** The system answers the request with the same result for each permission. */
    private static void answer(Activity activity, Intent request, int result) {
        // Mirrors the requested names back with one result each; for example, two names answered
        // with PERMISSION_DENIED give the results array {-1, -1}, delivered as the activity's
        // result for that request intent.
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private void grant() {
        // Granting in the shadow makes permission checks pass, so actions run without first
        // starting a request intent.
        shadowOf(app).grantPermissions(PermissionConstants.permissions);
    }

    /** The page the pager shows now. */
    private static ImageView shownPage(FullscreenActivity full) {
        for (int i = 0; i < full.wallpaperPager.getChildCount(); i++) {
            View page = full.wallpaperPager.getChildAt(i);
            // In the pager only the page on screen sits at left 0 with a nonzero width, because
            // pages off screen are laid out at other offsets; null means no page is laid out yet.
            if (page.getLeft() == 0 && page.getWidth() > 0) {
                return (ImageView) page;
            }
        }
        return null;
    }

    private static int color(ImageView view) {
        // The top-left pixel serves as the image's fingerprint; 0 for a missing view or a
        // non-bitmap drawable keeps waitFor polling instead of throwing.
        return view != null && view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /** The colour of the item's image file in the server's data. */
    private static int serverColor(WallpaperByCategoryList item) {
        // The path is relative to the working directory, and the file name is the last segment of
        // the item's image URL, e.g. a URL ending in /7.jpg reads stubs/server-data/images/7.jpg.
        return BitmapFactory.decodeFile("stubs/server-data/images/" + Uri.parse(item.getImage()).getLastPathSegment()).getPixel(0, 0);
    }

    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static boolean liked(FullscreenActivity full) {
        // Liked means the button's drawable was created from the framework's filled-star resource.
        return shadowOf(full.likeButton.getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is inspected, and its text is searched in the whole decor
        // view.
        return dialog != null && dialog.isShowing() && AppDriver.withText(dialog.getWindow().getDecorView(), text) != null;
    }

    private static void tapInDialog(String text) {
        AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    private static File pictures() {
        // The public Pictures folder's "AMOLED Wallpapers" directory, where saved images are
        // written and from which the Saved list is built.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AMOLED Wallpapers");
    }

    /** C1: the pager opens at the tapped item and shows its image; a tap on the page hides the tags; the view is counted. */
    @Test
    public void pagerShowsTappedItemHidesTagsAndReportsView() throws Exception {
        FullscreenActivity full = openFromLatest(2);
        WallpaperByCategoryList item = Constants.wallpaperList.get(2);

        // The tapped grid position becomes the pager's start index.
        assertEquals(2, full.currentIndex);
        assertTrue(AppDriver.waitFor(() -> color(shownPage(full)) == serverColor(item)));
        full.wallpaperPager.setCurrentItem(3);
        assertTrue(AppDriver.waitFor(() -> color(shownPage(full)) == serverColor(Constants.wallpaperList.get(3))));
        // The view report for item 2 reaches the server asynchronously, so the test polls for a
        // count of exactly 1.
        assertTrue(AppDriver.waitFor(() -> Integer.valueOf(1).equals(AppDriver.server.views.get(item.getId()))));
        full.tagButton.performClick();
        assertEquals(View.VISIBLE, full.tagsLayout.getVisibility());
        shownPage(full).performClick();
        assertEquals(View.GONE, full.tagsLayout.getVisibility());
    }

    /** C2: like writes the favorite row, unlike removes it, the button follows the page, the Favorites tab lists it. */
    @Test
    public void likeAndUnlikeWriteFavoritesShownPerPageAndInTab() throws Exception {
        FullscreenActivity full = openFromLatest(1);
        String id = Constants.wallpaperList.get(1).getId();
        // Each call opens a fresh FavoritesDatabase, so the count reflects what has been committed
        // rather than any cached list.
        LongSupplier rows = () -> DatabaseUtils.longForQuery(new FavoritesDatabase(app).openHelper.getReadableDatabase(),
                "select count(*) from favorite where _id = ?", new String[]{id});

        assertFalse(liked(full));
        full.likeButton.performClick();
        assertEquals(1, rows.getAsLong());
        // Switching pages and back shows that the like button is recomputed from the database for
        // each page.
        full.wallpaperPager.setCurrentItem(2);
        assertFalse(liked(full));
        full.wallpaperPager.setCurrentItem(1);
        assertTrue(liked(full));
        full.likeButton.performClick();
        assertEquals(0, rows.getAsLong());
        // Liking once more leaves exactly one favorite for the Favorites tab to list.
        full.likeButton.performClick();

        full.onBackPressed();
        assertTrue(full.isFinishing());
        // The main activity is resumed by hand after the fullscreen screen finishes, before the
        // Favorites tab is opened.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_favorite);
        assertTrue(AppDriver.waitFor(() -> dashboard.favoriteFragment.recyclerView.isShown()));
        assertEquals(1, dashboard.favoriteFragment.favorites.size());
        assertEquals(id, ((WallpaperByCategoryList) dashboard.favoriteFragment.favorites.get(0)).getId());
    }

    /** C3: Set as writes temp.jpg in the app's files and offers its content URI to an ATTACH_DATA chooser. */
    @Test
    public void setAsOffersTempJpgToAttachDataChooser() throws Exception {
        FullscreenActivity full = openFromLatest(0);
        // With permissions granted beforehand, the first started intent is the chooser rather than
        // a permission request.
        grant();
        full.setAsButton.performClick();

        Intent chooser = nextIntent();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        File temp = new File(Constants.getAppFilesDirectory(full), "temp.jpg");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_ATTACH_DATA, target.getAction());
        // temp.jpg has to lie inside the app's internal files directory, and the shared URI's
        // authority is the package name.
        assertTrue(temp.getPath().startsWith(app.getFilesDir().getPath()));
        assertEquals(app.getPackageName(), target.getData().getAuthority());
        // The bytes read through the content resolver must equal the file on disk, and its pixel
        // must match the server image.
        assertArrayEquals(Files.readAllBytes(temp.toPath()), read(target.getData()));
        assertEquals(serverColor(Constants.wallpaperList.get(0)), BitmapFactory.decodeFile(temp.getPath()).getPixel(0, 0));
    }

    /** C4: Share writes Image_temp.jpg and offers its content URI to a SEND chooser. */
    @Test
    public void shareOffersImageTempJpgToSendChooser() throws Exception {
        FullscreenActivity full = openFromLatest(0);
        grant();
        full.shareButton.performClick();

        Intent chooser = nextIntent();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = target.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, target.getAction());
        // The stream URI is also set as the intent's data.
        assertEquals(stream, target.getData());
        assertArrayEquals(Files.readAllBytes(new File(Constants.getAppFilesDirectory(full), "Image_temp.jpg").toPath()), read(stream));
    }

    /** C5: Save writes Pictures/<app_name>/<id>.jpg once; again it is already saved; Saved lists it; a local image is not saved. */
    @Test
    public void saveWritesPicturesOnceAndSavedImageIsNotSavedAgain() throws Exception {
        FullscreenActivity full = openFromLatest(0);
        grant();
        WallpaperByCategoryList item = Constants.wallpaperList.get(0);
        pictures().getParentFile().mkdirs();
        assertTrue(pictures().createNewFile()); // a file where the folder goes: the write fails
        full.saveButton.performClick();
        // Because a plain file blocks the folder, the first save fails and shows the error dialog.
        assertTrue(AppDriver.waitFor(() -> dialogShows("Something went wrong. Please try again.")));
        tapInDialog("Ok");
        // Removing the blocking file lets the second save create the folder.
        pictures().delete();
        full.saveButton.performClick();

        assertTrue(AppDriver.waitFor(() -> dialogShows("Image Saved Successfully")));
        File saved = new File(pictures(), item.getId() + ".jpg");
        assertEquals(serverColor(item), BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
        tapInDialog("Ok");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        full.saveButton.performClick();
        // A second save of the same wallpaper only toasts, and the folder still holds one file.
        assertTrue(AppDriver.waitFor(() -> "Already saved this wallpaper".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, pictures().list().length);

        full.onBackPressed();
        // The Saved list now holds one local image whose image value is the saved file path.
        FullscreenActivity local = openFromSaved(1);
        assertEquals(saved.getPath(), Constants.wallpaperList.get(0).getImage());
        // The delete button shows only for local images, and saving one toasts instead of writing
        // a copy.
        assertEquals(View.VISIBLE, local.deleteButton.getVisibility());
        local.saveButton.performClick();
        assertEquals("Image already saved in device", ShadowToast.getTextOfLatestToast());
    }

    /** C6: Delete asks first; Cancel keeps the file; Delete removes file, entry and page, and closes the screen with the last one. */
    @Test
    public void deleteConfirmsRemovesFileAndPageAndClosesWhenEmpty() throws Exception {
        File dir = pictures();
        dir.mkdirs();
        // Two blank 8x8 JPEGs are written before the app starts, so the offline Saved list shows
        // two images.
        for (String name : new String[]{"1.jpg", "2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        grant();
        main = (MainActivity) AppDriver.startOffline();
        FullscreenActivity full = openFromSaved(2);
        File first = new File(Constants.wallpaperList.get(0).getImage());

        full.deleteButton.performClick();
        assertTrue(dialogShows("You want to delete this image?"));
        tapInDialog("Cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancel dismisses the confirmation and leaves the file on disk.
        assertTrue(first.exists());

        full.deleteButton.performClick();
        tapInDialog("Delete");
        assertFalse(first.exists());
        // Delete removes the file, its list entry and its pager page, and the screen stays open
        // while one image is left.
        assertEquals(1, Constants.wallpaperList.size());
        assertEquals(1, full.wallpaperPager.getChildCount());
        assertEquals("Image deleted successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());

        full.deleteButton.performClick();
        tapInDialog("Delete");
        assertEquals(0, dir.list().length);
        // Deleting the last image empties the folder and finishes the activity.
        assertTrue(full.isFinishing());
        full.shareButton.performClick();
        // After the list is empty, Share finds no image and only toasts.
        assertEquals("Image not found!", ShadowToast.getTextOfLatestToast());
    }

    /** C7: the tag button toggles the page's tags; a tag opens the search screen with its results. */
    @Test
    public void tagButtonTogglesTagsAndTagSearches() throws Exception {
        FullscreenActivity full = openFromLatest(2);
        // Tags are stored as one comma-separated string, and the panel shows one child per tag.
        String[] tags = Constants.wallpaperList.get(2).getTag().split(",");

        full.tagButton.performClick();
        assertEquals(tags.length, full.tagsLayout.getChildCount());
        assertTrue(AppDriver.withText(full.tagsLayout, tags[0]) != null);
        full.tagButton.performClick();
        assertEquals(View.GONE, full.tagsLayout.getVisibility());
        full.tagButton.performClick();
        AppDriver.withText(full.tagsLayout, tags[1]).performClick();
        // Tapping a tag closes the panel before the search screen starts.
        assertEquals(View.GONE, full.tagsLayout.getVisibility());

        SearchWallActivity search = (SearchWallActivity) started();
        assertEquals(tags[1], search.toolbar.getTitle().toString());
        assertTrue(AppDriver.waitFor(() -> search.recyclerView.getChildCount() > 0));
        for (Object found : search.wallpapers) {
            // Every search result's tag string must contain the tapped tag as a substring.
            assertTrue(((WallpaperByCategoryList) found).getTag().contains(tags[1]));
        }
    }

    /** C8: the action waits for the permission request; refused: Setting opens the app's settings, OK asks again; granted: it runs. */
    @Test
    public void permissionRequestRefusedRetriedAndGranted() throws Exception {
        FullscreenActivity full = openFromLatest(0);
        full.setAsButton.performClick();
        Intent request = request();
        assertArrayEquals(PermissionConstants.permissions, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // While the request is pending, the progress dialog stays hidden.
        assertFalse(full.progressDialog.isShowing());

        answer(full, request, PackageManager.PERMISSION_DENIED);
        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        // The positive button opens the app's details settings through a package: URI and
        // dismisses the dialog.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitFor(() -> !refused.isShowing()));
        Intent settings = nextIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        full.setAsButton.performClick();
        answer(full, request(), PackageManager.PERMISSION_DENIED);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A second refusal builds a new dialog, and its negative button sends a fresh permission
        // request.
        assertTrue(again != refused);
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        request = request();
        grant();
        // Granting in the shadow before answering GRANTED lets the action run and start the
        // ATTACH_DATA chooser.
        answer(full, request, PackageManager.PERMISSION_GRANTED);
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_ATTACH_DATA, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** C9: back closes an open tag panel first, then finishes after the interstitial. */
    @Test
    public void backClosesTagsThenFinishesThroughInterstitial() throws Exception {
        FullscreenActivity full = openFromLatest(0);
        full.tagButton.performClick();
        // The toolbar's home item closes the open tag panel first and does not finish the
        // activity.
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, full.tagsLayout.getVisibility());
        assertFalse(full.isFinishing());

        // The grid tap loaded an interstitial; it shows on every gridColumnCount-th tap.
        assertTrue(AppDriver.waitFor(() -> InterstitialAdManager.interstitialAd != null));
        Constants.pageIndex = Constants.gridColumnCount;
        // With an ad loaded and pageIndex at gridColumnCount, back shows the ad dialog instead of
        // finishing.
        full.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(full.isFinishing());
        // Clicking the TextView found in the ad's view closes the ad, and the activity then
        // finishes.
        AppDriver.find(ad.getWindow().getDecorView(), TextView.class).performClick();
        assertTrue(AppDriver.waitFor(full::isFinishing));
    }
}
