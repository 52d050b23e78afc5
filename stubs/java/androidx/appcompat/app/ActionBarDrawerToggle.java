// Stand-in for the drawer toggle (androidx.appcompat.app.ActionBarDrawerToggle): the toolbar's navigation button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Toolbar delegate. */
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    /** The indicator drawable. */
    public final ArrowDrawable mSlider = new ArrowDrawable();
    public boolean mDrawerIndicatorEnabled = true;
    /** Content descriptions while closed ("open drawer") and while open ("close drawer"); none given here. */
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawerLayout;
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
            if (mDrawerIndicatorEnabled && drawer != null) {
                // An open start drawer closes every open drawer here; androidx closes only the
                // start drawer and honours the lock mode.
                if (DrawerLayout.isDrawerOpen(drawer)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    mDrawerLayout.openDrawer(drawer);
                }
            }
        });
    }

    /** 0 hamburger, 1 arrow. */
    public final void setPosition(float position) {
        mSlider.position = position;
        mSlider.invalidateSelf();
    }

    public static final class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable indicator, int contentDescription) {
            toolbar.setNavigationIcon(indicator);
            setActionBarDescription(contentDescription);
        }

        public void setActionBarDescription(int contentDescription) {
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    /** Three bars, turned by the drawer position. */
    public static final class ArrowDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float position;

        ArrowDrawable() {
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(6f);
        }

        @Override
        public int getIntrinsicWidth() {
            return 72;
        }

        @Override
        public int getIntrinsicHeight() {
            return 72;
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            canvas.save();
            // Only rotates the three bars by up to 180 degrees, whereas androidx's arrow drawable
            // reshapes the bars into an arrow.
            canvas.rotate(180f * position, cx, cy);
            for (int k = -1; k <= 1; k++) {
                canvas.drawLine(cx - 24, cy + 16 * k, cx + 24, cy + 16 * k, paint);
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
