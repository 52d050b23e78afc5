/*
 * Turns a double tap on the wallpaper into an immediate image change, but only while the engine's
 * clickToChange setting is on; the tap is reported as consumed either way.
 */
package com.lanvevan.amoledwallpapers.livewall;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final LiveWallpaperService.WallpaperEngine engine;

    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        if (this.engine.clickToChange) {
            this.engine.showNewImage();
        }
        return true;
    }

    public GestureListener(final LiveWallpaperService.WallpaperEngine engine) {
        this.engine = engine;
    }
}
