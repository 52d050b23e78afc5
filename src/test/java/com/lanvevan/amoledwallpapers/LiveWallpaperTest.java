/*
 * Drives the live wallpaper engine under Robolectric the way the system would, with no real
 * surface or timers. engine() builds the service and engine and swaps in a bitmap-backed Surface,
 * so every posted frame records its centre pixel. idle() advances the main looper so the engine's
 * scheduled redraws run. clean() wipes the pictures directory and the "AMOLEDLiveWall" preferences
 * before each test, so only images written by save() and keys set by the test can affect the
 * engine. Timing and fades are checked by counting posted frames, and geometry by the size of
 * engine.currentBitmap after drawn().
 */
package com.lanvevan.amoledwallpapers;

import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.internal.view.BaseSurfaceHolder;
import com.lanvevan.amoledwallpapers.livewall.AutoWallpaperSettingsActivity;
import com.lanvevan.amoledwallpapers.livewall.LiveWallpaperService;
import com.lanvevan.amoledwallpapers.livewall.LiveWallpaperService.WallpaperEngine;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * Pictures directory from Constants; emptied before each test, then filled only by save().
     */
    private File dir;
    /**
     * Preferences the engine reads; tests write keys here with commit() and expect the running
     * engine to follow them.
     */
    private SharedPreferences prefs;
    /**
     * One surface is shared by every engine a test makes, so centre keeps growing for the whole
     * test.
     */
    private final Surface surface = new Surface();

    /** The surface the system hands the engine: a canvas over a bitmap; each post records the centre pixel. */
    static final class Surface extends BaseSurfaceHolder {
        /**
         * Sized to the screen by engine(); each lockCanvas draws into this same bitmap, so pixels
         * read after a draw show the latest frame.
         */
        Bitmap frame;
        /**
         * One entry per posted frame: its size counts frames and its values allow brightness
         * checks.
         */
        final List<Integer> centre = new ArrayList<>();

        @Override public Canvas lockCanvas() { return new Canvas(frame); }
        @Override public void unlockCanvasAndPost(Canvas c) { centre.add(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)); }
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void onUpdateSurface() { }
        @Override public void onRelayoutContainer() { }
        @Override public void setKeepScreenOn(boolean on) { }
    }

    @Before
    public void clean() {
        Context app = RuntimeEnvironment.getApplication();
        dir = new File(Constants.getPicturesDirectory(app));
        // Removes images left by an earlier test, which the engine would otherwise pick up.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        prefs = app.getSharedPreferences("AMOLEDLiveWall", Context.MODE_PRIVATE);
        // commit() is synchronous, so the cleared state holds before the engine reads it.
        prefs.edit().clear().commit();
    }

    /** w x h, black border of b at left and right, the colours as equal vertical bands between. */
    private static Bitmap image(int w, int h, int b, int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        // Integer division, so any remainder stays black at the right. Example: image(200, h, 75,
        // RED) gives band 50, red from x 75 to 125, black elsewhere.
        int band = (w - 2 * b) / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(b + i * band, 0, b + (i + 1) * band, h, paint);
        }
        return bitmap;
    }

    /** A one-colour JPEG in Pictures/<app_name> (all "border" to the trim rule). */
    private void save(String name, int color) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // With a border of 0 and one colour, the whole image is that colour. JPEG at quality
            // 90 only keeps colours roughly, so tests compare brightness instead of exact values.
            image(300, 500, 0, color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The service and an engine as the system makes them: surface laid out at screen size, desired size set. */
    private WallpaperEngine engine() throws Exception {
        // setupService creates the service and runs its onCreate before an engine is asked for.
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.getSurfaceHolder().getSurfaceFrame().set(0, 0, engine.screenWidth, engine.screenHeight);
        surface.frame = Bitmap.createBitmap(engine.screenWidth, engine.screenHeight, Bitmap.Config.ARGB_8888);
        // Replaces the engine's holder with Surface so all locking and posting reach frame;
        // onSurfaceCreated comes after so the engine sees this holder.
        field(WallpaperService.Engine.class, "mSurfaceHolder").set(engine, surface);
        engine.onSurfaceCreated(surface);
        // A desired size equal to the screen leaves no scroll room; the scroll rule test later
        // widens it to 2w.
        engine.onDesiredSizeChanged(engine.screenWidth, engine.screenHeight);
        return engine;
    }

    /** A framework field, to set as the system's own calls would. */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void visible(WallpaperEngine engine, boolean visible) throws Exception {
        // Sets the framework's reported visibility first, because the engine's isVisible() reads
        // this field, not the callback argument.
        field(WallpaperService.Engine.class, "mReportedVisible").set(engine, visible);
        engine.onVisibilityChanged(visible);
    }

    private static void idle(long ms) {
        // The paused looper only runs tasks due within this span, so the engine's timers fire only
        // inside these calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int bright(int color) {
        // Sum of the three channels, 0 to 765: pure red gives 255, so above 200 means a bright
        // image survived JPEG and below 30 means near black.
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    /** E1: a saved image is drawn, another after the timer, faded in with transition "1"; hidden: timers stop. */
    @Test
    public void showsSavedImagesOnTheTimerFadesAndStopsWhenHidden() throws Exception {
        save("1.jpg", Color.RED);
        save("2.jpg", Color.BLUE);
        WallpaperEngine engine = engine();

        // Becoming visible draws one frame at once.
        visible(engine, true);
        assertEquals(1, surface.centre.size());
        assertTrue(bright(surface.centre.get(0)) > 200);
        Bitmap first = engine.currentBitmap;
        // Up to 100 ms before the interval, nothing is due yet.
        idle(engine.interval - 100);
        assertEquals(1, surface.centre.size());
        idle(100);
        assertEquals(2, surface.centre.size());
        // Replacing the image recycles the bitmap it replaces.
        assertTrue(first.isRecycled());

        prefs.edit().putString("transition", "1").commit();
        idle(engine.interval);
        // A fade with transition "1" posts 26 frames: 2 earlier frames plus 26 gives 28. Frame
        // index 2 starts near black and index 27 ends at full brightness.
        assertEquals(2 + 26, surface.centre.size());
        assertTrue(bright(surface.centre.get(2)) < 30);
        assertTrue(bright(surface.centre.get(27)) > 200);

        visible(engine, false);
        // Ten whole intervals while hidden add no frames.
        idle(10 * engine.interval);
        assertEquals(28, surface.centre.size());
    }

    /** E1: no saved images, the engine asks the system's wallpaper service to clear the wallpaper. */
    @Test
    public void noSavedImagesClearsTheWallpaper() throws Exception {
        // getInstance makes sure the static sGlobals exists before its fields are read.
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Object globals = field(WallpaperManager.class, "sGlobals").get(null);
        Field field = field(globals.getClass(), "mService");
        Object service = field.get(globals);
        List<String> asked = new ArrayList<>();
        // Records each method name; add always returns true, so every call is still forwarded to
        // the real service.
        field.set(globals, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IWallpaperManager.class},
                (proxy, method, args) -> asked.add(method.getName()) ? method.invoke(service, args) : null));
        WallpaperEngine engine = engine();
        // Drops the calls made while the engine was set up, so only those caused by becoming
        // visible remain.
        asked.clear();

        visible(engine, true);
        // The real service is put back before the asserts, so a failing assert cannot leave the
        // proxy for later tests.
        field.set(globals, service);
        assertEquals("[clearWallpaper]", asked.toString());
        assertEquals(0, surface.centre.size());
    }

    /** E2: the settings screen shows xml/wallpaper_settings stored in "AMOLEDLiveWall"; changes reach the engine. */
    @Test
    public void settingsScreenChangesReachTheRunningEngine() throws Exception {
        save("1.jpg", Color.RED);
        WallpaperEngine engine = engine();
        visible(engine, true);
        AutoWallpaperSettingsActivity settings = Robolectric.buildActivity(AutoWallpaperSettingsActivity.class).setup().get();
        ListView list = AppDriver.find(AppDriver.screen(settings), ListView.class);
        ListAdapter rows = list.getAdapter();
        String keys = "";
        // Collects keys in adapter order; the last key is at position 6.
        for (int i = 0; i < rows.getCount(); i++) {
            keys += ((Preference) rows.getItem(i)).getKey() + " ";
        }
        assertEquals("timer transition rotate scrolling stretching trim clickToChange ", keys);

        // Before clickToChange is on, a double tap posts no frame; the one frame is from becoming
        // visible.
        doubleTap(engine);
        assertEquals(1, surface.centre.size());
        // Position 6 is clickToChange; clicking the row toggles it on.
        list.performItemClick(null, 6, 6);
        assertTrue(prefs.getBoolean("clickToChange", false));
        // Once enabled, the double tap posts a frame even with only one saved image.
        doubleTap(engine);
        assertEquals(2, surface.centre.size());

        ((ListPreference) rows.getItem(0)).setValue("10000");
        assertEquals("10000", prefs.getString("timer", null));
        assertEquals(10000, engine.interval);
    }

    private static void doubleTap(WallpaperEngine engine) {
        // The sequence ends on a second down 150 ms after the first, inside the platform's
        // double-tap timeout.
        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    /** The bitmap the engine draws for this image ("WxH"). */
    private static String drawn(WallpaperEngine engine, Bitmap image) {
        // Resets currentBitmap and scaled so drawBitmap treats the image as new; drawBitmap may
        // replace currentBitmap, so its size is read afterwards.
        engine.currentBitmap = image;
        engine.scaled = false;
        engine.drawBitmap(image);
        return engine.currentBitmap.getWidth() + "x" + engine.currentBitmap.getHeight();
    }

    /**
     * Rules: rotate only against the screen's orientation (a square never); trim cuts the plain border
     * down to the screen's ratio; stretch scales to the axis with the smaller gap; scroll moves the window.
     */
    @Test
    public void rotateTrimStretchScrollRules() throws Exception {
        WallpaperEngine engine = engine();
        int w = engine.screenWidth;
        int h = engine.screenHeight;

        // Turns off trim and scrolling so only the rotate rule changes the size.
        prefs.edit().putBoolean("trim", false).putBoolean("scrolling", false).commit();
        // On this portrait screen a landscape 240x120 image turns to 120x240; a square has no
        // orientation and stays 200x200.
        assertEquals("120x240", drawn(engine, image(240, 120, 0, Color.RED)));
        assertEquals("200x200", drawn(engine, image(200, 200, 0, Color.RED)));
        prefs.edit().putBoolean("rotate", false).commit();
        assertEquals("240x120", drawn(engine, image(240, 120, 0, Color.RED)));

        prefs.edit().putBoolean("trim", true).commit();
        // A red band w/2 wide with a black border of 3w/4 at each side. Example: w 100, h 200
        // gives a 200x200 image, red from 75 to 125, trimmed to 100x200 with black at column 0 and
        // red in the middle.
        drawn(engine, image(2 * w, h, 3 * w / 4, Color.RED));
        Bitmap trimmed = engine.currentBitmap;
        assertEquals(h, trimmed.getHeight());
        assertEquals(w / (float) h, trimmed.getWidth() / (float) h, 0.01f);
        assertEquals(Color.BLACK, trimmed.getPixel(0, h / 2));
        assertEquals(Color.RED, trimmed.getPixel(trimmed.getWidth() / 2, h / 2));

        prefs.edit().putBoolean("trim", false).putBoolean("stretching", true).commit();
        // Gaps are w/2 across and h/4 down; the smaller one is down, so the image scales by
        // h/(3h/4). Example: w 300, h 400 turns 150x300 into 200x400.
        assertEquals(Math.round(w / 2 * h / (float) (3 * h / 4)) + "x" + h, drawn(engine, image(w / 2, 3 * h / 4, 0, Color.RED)));

        prefs.edit().putBoolean("stretching", false).putBoolean("scrolling", true).commit();
        // A desired width of 2w gives one extra screen of room to scroll.
        engine.onDesiredSizeChanged(2 * w, h);
        // Red fills the left w columns and blue the right w, so the screen first shows red.
        drawn(engine, image(2 * w, h, 0, Color.RED, Color.BLUE));
        assertEquals(Color.RED, surface.frame.getPixel(w / 2, h / 2));
        // xOffset 1 with xPixels -w moves the window to the right half, which is blue.
        engine.onOffsetsChanged(1f, 0.5f, 0f, 0f, -w, 0);
        assertEquals(Color.BLUE, surface.frame.getPixel(w / 2, h / 2));
        prefs.edit().putBoolean("scrolling", false).commit();
        // With scrolling off, the whole 2w-wide image fits the screen: red across the left half
        // and blue across the right.
        engine.onOffsetsChanged(0f, 0.5f, 0f, 0f, 0, 0);
        assertEquals(Color.RED, surface.frame.getPixel(w / 4, h / 2));
        assertEquals(Color.BLUE, surface.frame.getPixel(3 * w / 4, h / 2));
    }
}
