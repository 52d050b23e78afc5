/*
 * Runs a live wallpaper that shows a randomly chosen JPEG from the app's pictures directory and
 * swaps it on a timer. The service builds the file list once in onCreate. Each engine picks from
 * that list in showNewImage, draws the image directly or fades it in through fadeBitmap, and
 * reposts nextImageRunnable after interval milliseconds. drawBitmap trims, rotates and stretches
 * each new bitmap once, tracked by the scaled flag, then draws a window of it shifted by the
 * launcher offset. Settings come from the "AMOLEDLiveWall" preferences and are reread on every
 * change.
 */
package com.lanvevan.amoledwallpapers.livewall;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;

import imaging.TrimDetector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class LiveWallpaperService extends WallpaperService {
    /**
     * Filled once by onCreate, and stays null if loading throws. showNewImage treats null like an
     * empty list and clears the system wallpaper.
     */
    public ArrayList<WallpaperByCategoryList> wallpapers;

    public final class WallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        public final Handler handler = new Handler();
        public int screenWidth, screenHeight;
        /**
         * Each run calls fadeBitmap with the current alpha, which raises it by 10 and reposts this
         * runnable until it reaches 255. Starting from 0, that is 26 draws: 10, 20 … 250, then
         * 255.
         */
        public final Runnable transitionRunnable;
        public final Runnable nextImageRunnable = new Runnable() {
            @Override
            public void run() {
                showNewImage();
            }
        };
        /**
         * Taken once in the constructor. drawBitmap uses it as the destination rectangle and
         * copies it before changing any edge.
         */
        public final Rect surfaceFrame;
        public final Random random = new Random();
        /**
         * options decodes at full size, and scaledOptions is the fallback after an
         * OutOfMemoryError. Both share one 16 KB temporary buffer, and the two decodes in
         * showNewImage run one after the other.
         */
        public final BitmapFactory.Options options, scaledOptions;
        /**
         * scaled becomes true once drawBitmap has processed currentBitmap. Each new decode sets it
         * back to false, so trimming, rotation and stretching run once per image.
         */
        public boolean scaled, trim;
        /** Files in a row that could not be decoded even at quarter size. */
        public int failedDecodes;
        public Bitmap currentBitmap = null;
        public File currentFile = null;
        /**
         * interval is the delay between changes in milliseconds. lastChangeTime is in milliseconds
         * from System.nanoTime and is compared only with other nanoTime readings.
         */
        public long interval = 5000L, lastChangeTime = 0;
        public final GestureDetector gestureDetector;
        public boolean stretching;
        public boolean clickToChange = false;
        /**
         * alpha is the fade step, from 0 to 255. A transition value of 1 selects the fade; any
         * other value draws each new image at once.
         */
        public int alpha = 0, transition;
        public final Paint paint;
        public boolean scrolling, rotate;
        /**
         * offsetX is the launcher's xPixelOffset negated, and it is added to the left edge of the
         * source window. xOffset and yOffset are kept only to notice changes.
         */
        public int offsetX;
        public float xOffset, yOffset;
        public int desiredWidth;

        /**
         * The parameter is the new visibility. Becoming visible resumes the current image if its
         * interval has not run out, and otherwise shows a new one. Hiding cancels both runnables,
         * so nothing draws or changes while hidden.
         */
        @Override
        public void onVisibilityChanged(final boolean created) {
            super.onVisibilityChanged(created);
            updateScreenSize();
            final Handler handler = this.handler;
            final Runnable runnable = this.nextImageRunnable;
            if (created) {
                // The current image resumes only if more than 100 ms of the interval remain. With
                // interval 5000 and the last change 3000 ms ago, 3100 < 5000, so the image is
                // redrawn and the change is posted 2000 ms later. At 4950 ms ago the test fails
                // and a new image is shown at once.
                if (this.currentFile != null && System.nanoTime() / 1000000L - this.lastChangeTime + 100L < this.interval) {
                    if (this.currentBitmap != null) {
                        if (this.currentBitmap.isRecycled()) {
                            // A recycled bitmap is decoded again at full size without options.
                            // scaled is reset so that drawBitmap processes it afresh.
                            this.currentBitmap = BitmapFactory.decodeFile(this.currentFile.getAbsolutePath());
                            this.scaled = false;
                        }
                        this.drawBitmap(this.currentBitmap);
                        // A fade cut short by hiding goes on from where it stopped.
                        if (this.paint.getAlpha() < 255) {
                            handler.post(this.transitionRunnable);
                        }
                    }
                    else {
                        // A file is set but there is no bitmap, as when decodeFile returned null,
                        // so the system wallpaper is cleared instead.
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            wallpaperManager.clear();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    handler.postDelayed(runnable, this.interval - (System.nanoTime() / 1000000L - this.lastChangeTime));
                }
                else {
                    this.showNewImage();
                }
            }
            else {
                handler.removeCallbacks(this.transitionRunnable);
                handler.removeCallbacks(runnable);
            }
        }

        /**
         * Reads the default display's pixel size. It runs on each visibility change and each
         * desired-size change, so rotation reaches the next draw.
         */
        public void updateScreenSize() {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager)LiveWallpaperService.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            LiveWallpaperService.this.getResources().getConfiguration();
            this.screenHeight = displayMetrics.heightPixels;
            this.screenWidth = displayMetrics.widthPixels;
        }

        /**
         * desiredWidth starts from the desired minimum width before the first image is chosen.
         */
        @Override
        public void onCreate(final SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            this.desiredWidth = this.getDesiredMinimumWidth();
            this.showNewImage();
        }

        /**
         * When currentBitmap has already been processed, drawBitmap skips trimming and stretching
         * and only recomputes the window for the new width.
         */
        @Override
        public void onDesiredSizeChanged(final int virtualWidth, final int desiredHeight) {
            super.onDesiredSizeChanged(virtualWidth, desiredHeight);
            Log.v("GalleryEngine", "onDesiredSizeChanged");
            this.updateScreenSize();
            this.desiredWidth = virtualWidth;
            this.drawBitmap(this.currentBitmap);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.handler.removeCallbacks(this.transitionRunnable);
            this.handler.removeCallbacks(this.nextImageRunnable);
            LiveWallpaperService.this.getSharedPreferences("AMOLEDLiveWall", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Redraws only when an offset actually changed. For example, xPixelOffset -540 gives
         * offsetX 540, which moves the source window 540 pixels right of centre.
         */
        @Override
        public void onOffsetsChanged(final float xOffset, final float xOffsetStep, final float yOffset, final float yOffsetStep, final int xPixelOffset, final int yPixelOffset) {
            if (this.offsetX != xPixelOffset * -1 || this.xOffset != xOffset || this.yOffset != yOffset) {
                this.offsetX = xPixelOffset * -1;
                this.xOffset = xOffset;
                this.yOffset = yOffset;
                this.drawBitmap(this.currentBitmap);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            gestureDetector.onTouchEvent(motionEvent);
        }

        /**
         * Draws bitmap on the wallpaper surface. If it is currentBitmap and not yet processed, it
         * is first trimmed, rotated and stretched as the preferences say, and the result replaces
         * currentBitmap. Later calls only redo the centring and offset.
         */
        public void drawBitmap(final Bitmap bitmap) {
            Bitmap result = bitmap;
            // With no bitmap there is nothing to show, so the system wallpaper is cleared and
            // nothing is drawn.
            if (bitmap == null) {
                Log.d("GalleryEngine", "b == null!");
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    wallpaperManager.clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            final SurfaceHolder surfaceHolder = this.getSurfaceHolder();
            int virtualWidth = this.desiredWidth;
            Rect surfaceFrame = this.surfaceFrame;
            if (surfaceFrame == null) {
                Log.d("GalleryEngine", "surfaceFrame == null!");
            }
            // With scrolling off, the window is one screen wide and always centred, whatever the
            // launcher offset.
            if (!this.scrolling) {
                virtualWidth = this.screenWidth;
                this.offsetX = 0;
            }
            if (virtualWidth == 0) {
                Log.d("GalleryEngine", "virtualWidth == 0 !!");
                return;
            }
            final int height = this.screenHeight;
            Log.d("GalleryEngine", "width = " + virtualWidth + " height = " + height);
            // fadeBitmap passes currentBitmap, so the first fade frame does this processing and
            // the later frames reuse the result.
            if (bitmap == this.currentBitmap && !this.scaled) {
                System.gc();
                final float screenRatio = virtualWidth / (float)height;
                float bitmapRatio = bitmap.getWidth() / (float)bitmap.getHeight();
                // This first trim pass only measures the content's aspect ratio for the rotation
                // test. Scaling y by bitmapRatio*sampleScale makes the sample 50x50 for any shape;
                // a 2000x1000 bitmap gives scales 0.025 and 0.05. The fractions found on the
                // sample are multiplied back by the full width and height.
                if (this.trim) {
                    final Matrix matrix = new Matrix();
                    final float sampleScale = 50.0f / bitmap.getWidth();
                    matrix.postScale(sampleScale, bitmapRatio * sampleScale);
                    final Bitmap sample = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    final int left = (int)(TrimDetector.leftFraction(sample) * bitmap.getWidth());
                    final int right = (int)(TrimDetector.rightFraction(sample) * bitmap.getWidth());
                    final int top = (int)(TrimDetector.topFraction(sample) * bitmap.getHeight());
                    final int bottom = (int)(TrimDetector.bottomFraction(sample) * bitmap.getHeight());
                    sample.recycle();
                    bitmapRatio = (bitmap.getWidth() - left - right) / (float)(bitmap.getHeight() - top - bottom);
                }
                // Rotates 90 degrees when the screen and the content disagree on orientation, one
                // wider than tall and the other taller than wide. A ratio of exactly 1 on either
                // side never rotates.
                if (this.rotate && (screenRatio > 1.0f && bitmapRatio < 1.0f || screenRatio < 1.0f && bitmapRatio > 1.0f)) {
                    final Matrix rotation = new Matrix();
                    rotation.postRotate(90.0f);
                    result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
                    bitmapRatio = result.getWidth() / (float)result.getHeight();
                }
                // The second trim pass works on the possibly rotated bitmap with a 100-pixel-wide
                // sample. Each margin is reduced by 10 pixels and clamped at 0 before the loop
                // fits it to the screen ratio.
                if (this.trim) {
                    final Matrix matrix = new Matrix();
                    final float sampleScale = 100.0f / result.getWidth();
                    matrix.postScale(sampleScale, bitmapRatio * sampleScale);
                    final Bitmap sample = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                    int left = (int)(TrimDetector.leftFraction(sample) * result.getWidth()) - 10;
                    int right = (int)(TrimDetector.rightFraction(sample) * result.getWidth()) - 10;
                    int top = (int)(TrimDetector.topFraction(sample) * result.getHeight()) - 10;
                    int bottom = (int)(TrimDetector.bottomFraction(sample) * result.getHeight()) - 10;
                    sample.recycle();
                    if (left < 0) {
                        left = 0;
                    }
                    if (right < 0) {
                        right = 0;
                    }
                    if (top < 0) {
                        top = 0;
                    }
                    if (bottom < 0) {
                        bottom = 0;
                    }
                    // Shrink the margins until the trimmed ratio is close to the screen ratio.
                    while (true) {
                        final float trimmedRatio = (result.getWidth() - left - right) / (float)(result.getHeight() - top - bottom);
                        if (left == 0 && right == 0 && top == 0 && bottom == 0 || Math.abs(screenRatio - trimmedRatio) < 0.01) {
                            break;
                        }
                        // Content narrower than the screen gets width back, one pixel from each
                        // nonzero side margin per pass; wider content gives back top and bottom.
                        // If the needed margins are already 0, the loop stops even though the
                        // ratio still differs.
                        if (trimmedRatio < screenRatio) {
                            if (left != 0 || right != 0) {
                                if (left != 0) {
                                    left--;
                                }
                                if (right != 0) {
                                    right--;
                                }
                                continue;
                            }
                        }
                        else if (top != 0 || bottom != 0) {
                            if (top != 0) {
                                top--;
                            }
                            if (bottom != 0) {
                                bottom--;
                            }
                            continue;
                        }
                        break;
                    }
                    Log.d("BitmapHelper", "doTrim " + left + " " + right + " " + top + " " + bottom);
                    if (left < 0) {
                        left = 0;
                    }
                    if (right < 0) {
                        right = 0;
                    }
                    if (top < 0) {
                        top = 0;
                    }
                    if (bottom < 0) {
                        bottom = 0;
                    }
                    if (left + right < result.getWidth() && top + bottom < result.getHeight()) {
                        result = Bitmap.createBitmap(result, left, top, result.getWidth() - right - left, result.getHeight() - bottom - top, null, true);
                    }
                }
                // Scales uniformly by the axis with the smaller gap to the screen. On a 1080x1920
                // window, a 500x1800 image has gaps of 120 and 580, so it scales by 1920/1800 to
                // about 533x1920. A 1000x1500 image scales by 1.08 to 1080x1620.
                if (this.stretching) {
                    Log.d("GalleryEngine", "pic dimensions: " + result.getWidth() + "x" + result.getHeight());
                    float scale;
                    StringBuilder sb3;
                    if (height - result.getHeight() < virtualWidth - result.getWidth()) {
                        scale = height / (float)result.getHeight();
                        sb3 = new StringBuilder("vertical scale: ");
                    }
                    else {
                        scale = virtualWidth / (float)result.getWidth();
                        sb3 = new StringBuilder("horizontal scale: ");
                    }
                    sb3.append(scale);
                    Log.d("GalleryEngine", sb3.toString());
                    final Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                }
                this.scaled = true;
                this.currentBitmap = result;
                System.gc();
            }
            // Offset for vertical centring; it is negative when the image is shorter than the
            // screen.
            final int top = (result.getHeight() - height) / 2;
            Canvas canvas = null;
            Rect source;
            // The image covers the window, so a source window is cut out, centred and shifted by
            // offsetX. A 2160x1920 image on a 1080x1920 screen with offsetX 0 gives left 540 and
            // top 0.
            if (result.getWidth() >= virtualWidth && result.getHeight() >= height) {
                final int left = (result.getWidth() - virtualWidth) / 2 + this.offsetX;
                source = new Rect(left, top, surfaceFrame.right + left, result.getHeight() - top);
            }
            else {
                final int left = (result.getWidth() - virtualWidth) / 2 + this.offsetX;
                surfaceFrame = new Rect(surfaceFrame);
                surfaceFrame.top = -top;
                surfaceFrame.bottom = result.getHeight() - top;
                surfaceFrame.left = -left;
                surfaceFrame.right = result.getWidth() - left;
                source = null;
            }
            try {
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    // The canvas is filled with one colour first, so uncovered areas show no
                    // earlier frame. A fade frame drawn at lower alpha blends into that fill, not
                    // into the old image.
                    canvas.drawColor(-16777216);
                    canvas.drawBitmap(result, source, surfaceFrame, this.paint);
                }
            }
            finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Chooses a random file from the service's list, which can repeat the last one, then shows
         * it and schedules the next change. An empty or missing list, or any exception, clears the
         * system wallpaper.
         */
        public void showNewImage() {
            final LiveWallpaperService liveWallpaperService = LiveWallpaperService.this;
            final Handler handler = this.handler;
            Log.d("GalleryEngine", "showNewImage");
            try {
                ArrayList<WallpaperByCategoryList> wallpapers = liveWallpaperService.wallpapers;
                if (wallpapers != null && wallpapers.size() != 0) {
                    final ArrayList<WallpaperByCategoryList> wallpaperList = liveWallpaperService.wallpapers;
                    final int nextInt = this.random.nextInt(wallpaperList.size());
                    final String image = wallpaperList.get(nextInt).getImage();
                    final File file = new File(image);
                    // The old bitmap is freed before decoding, so the old and new images never
                    // need memory at the same time.
                    if (this.currentBitmap != null) {
                        this.currentBitmap.recycle();
                    }
                    this.currentBitmap = null;
                    System.gc();
                    try {
                        this.currentFile = file;
                        // decodeFile returns null for a file it cannot decode, and drawBitmap then
                        // clears the system wallpaper.
                        this.currentBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), this.options);
                        this.scaled = false;
                        this.failedDecodes = 0;
                        if (this.transition == 1) {
                            this.fadeBitmap(this.currentBitmap, 0);
                        }
                        else {
                            this.drawBitmap(this.currentBitmap);
                        }
                    }
                    catch (OutOfMemoryError outOfMemoryError) {
                        try {
                            System.gc();
                            Log.i("GalleryEngine", "Image too big, attempting to scale.");
                            // Retries at a quarter of the width and height (inSampleSize 4). This
                            // path always draws directly, without the fade.
                            this.currentBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), this.scaledOptions);
                            this.scaled = false;
                            this.failedDecodes = 0;
                            this.drawBitmap(this.currentBitmap);
                            Log.i("GalleryEngine", "Scale successful.");
                        }
                        catch (OutOfMemoryError scaleError) {
                            Log.e("GalleryEngine", "Scale failed: " + file.getAbsolutePath());
                            // Both decodes ran out of memory, so another random file is tried, up
                            // to as many times in a row as there are files. This returns early,
                            // skipping the reschedule below; after the last try the reschedule
                            // runs.
                            if (++this.failedDecodes < wallpaperList.size()) {
                                this.showNewImage();
                                return;
                            }
                        }
                    }
                }
                else {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(liveWallpaperService.getApplicationContext());
                    try {
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception exception) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(liveWallpaperService.getApplicationContext());
                try {
                    wallpaperManager.clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Removing first keeps at most one change pending. Nothing is posted while hidden, and
            // onVisibilityChanged restarts the timer.
            handler.removeCallbacks(this.nextImageRunnable);
            if (this.isVisible()) {
                handler.postDelayed(this.nextImageRunnable, this.interval);
                this.lastChangeTime = System.nanoTime() / 1000000L;
            }
        }

        /**
         * Raises alpha by 10 from currentAlpha, capped at 255, and draws one frame with it. While
         * the engine is visible and not yet opaque, it reposts transitionRunnable with no delay.
         * The paint keeps the last alpha, which lets onVisibilityChanged resume an interrupted
         * fade.
         */
        public void fadeBitmap(final Bitmap bitmap, final int currentAlpha) {
            this.alpha = currentAlpha + 10;
            if (this.alpha > 255) {
                this.alpha = 255;
            }
            this.paint.setAlpha(this.alpha);
            this.drawBitmap(bitmap);
            final Handler handler = this.handler;
            handler.removeCallbacks(this.transitionRunnable);
            if (this.isVisible() && this.alpha < 255) {
                handler.post(this.transitionRunnable);
            }
        }

        /**
         * The paint must exist before onSharedPreferenceChanged runs, since that call may set its
         * alpha. Preferences are applied at once with a null key, because the listener rereads
         * every setting whichever key changed.
         */
        public WallpaperEngine() {
            super();
            final Paint textPaint = new Paint(1);
            this.scaled = false;
            this.transitionRunnable = new Runnable() {
                @Override
                public void run() {
                    fadeBitmap(currentBitmap, alpha);
                }
            };
            this.clickToChange = false;
            this.alpha = 0;
            (this.paint = new Paint()).setAlpha(255);
            final byte[] array = new byte[16384];
            (this.options = new BitmapFactory.Options()).inTempStorage = array;
            (this.scaledOptions = new BitmapFactory.Options()).inTempStorage = array;
            this.scaledOptions.inSampleSize = 4;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(-7829368);
            textPaint.setTextSize(24.0f);
            final SharedPreferences sharedPreferences = LiveWallpaperService.this.getSharedPreferences("AMOLEDLiveWall", MODE_PRIVATE);
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            this.onSharedPreferenceChanged(sharedPreferences, null);
            this.setTouchEventsEnabled(true);
            this.gestureDetector = new GestureDetector(LiveWallpaperService.this.getApplicationContext(), new GestureListener(this));
            this.updateScreenSize();
            this.surfaceFrame = this.getSurfaceHolder().getSurfaceFrame();
        }

        /**
         * Rereads every setting on each change. timer and transition are stored as strings and
         * parsed, so they must hold decimal integers; they default to 5000 ms and 0, meaning no
         * fade.
         */
        @Override
        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
            this.interval =Integer.parseInt(sharedPreferences.getString("timer", "5000"));
            this.rotate = sharedPreferences.getBoolean("rotate", true);
            this.scrolling = sharedPreferences.getBoolean("scrolling", true);
            this.stretching = sharedPreferences.getBoolean("stretching", false);
            this.trim = sharedPreferences.getBoolean("trim", true);
            this.clickToChange = sharedPreferences.getBoolean("clickToChange", false);
            this.transition = Integer.parseInt(sharedPreferences.getString("transition", "0"));

            // When the fade is off, a paint left partly transparent by an interrupted fade is set
            // back to full opacity.
            if (this.transition != 1) {
                this.paint.setAlpha(255);
            }
        }

        /**
         * With the surface gone there is nowhere to draw, so both runnables are cancelled.
         */
        @Override
        public void onSurfaceDestroyed(final SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            this.handler.removeCallbacks(this.transitionRunnable);
            this.handler.removeCallbacks(this.nextImageRunnable);
        }
    }

    /**
     * Collects files whose names contain ".jpg" but not "temp.jpg", in LastModifiedFileComparator.LASTMODIFIED_REVERSE order. The
     * id is the 1-based index in the full sorted listing, so skipped files leave gaps. A missing
     * directory gives an empty list.
     */
    public ArrayList<WallpaperByCategoryList> loadWallpapers() {
         ArrayList<WallpaperByCategoryList> wallpaperList = new ArrayList<>();
        File[] listFile = new File(Constants.getPicturesDirectory(this.getApplicationContext())).listFiles();
        if (listFile!=null) {
            Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i=0; i<listFile.length; i++) {
                // contains matches anywhere in the name, so "photo.jpg.bak" is included, while any
                // name containing "temp.jpg" is left out.
                if (listFile[i].getName().contains(".jpg") && !listFile[i].getName().contains("temp.jpg")) {
                    WallpaperByCategoryList wallpaperByCategoryList = new WallpaperByCategoryList();
                    wallpaperByCategoryList.setId(String.valueOf(i+1));
                    wallpaperByCategoryList.setImage(listFile[i].getAbsolutePath());
                    wallpaperByCategoryList.setTag("");
                    wallpaperByCategoryList.setLicence("CC0");
                    wallpaperByCategoryList.setSources("Unknown");
                    wallpaperByCategoryList.setThumb(listFile[i].getAbsolutePath());
                    wallpaperByCategoryList.setAuther("Unknown");
                    wallpaperList.add(wallpaperByCategoryList);
                }
            }
        }
        return wallpaperList;
    }

    /**
     * Runs once per service, so images saved later are not seen until the service is created
     * again.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            this.wallpapers = loadWallpapers();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each engine gets its own handler, preference listener and gesture detector, and all engines
     * share the wallpapers list.
     */
    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
