// Stand-in for the drawer toggle (androidx.appcompat.app.ActionBarDrawerToggle): the toolbar's navigation button opens and closes the start drawer.
package appcompat;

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
    public final Delegate a;
    public final DrawerLayout b;
    /** The indicator drawable. */
    public final ArrowDrawable c = new ArrowDrawable();
    /** Drawer indicator enabled. */
    public boolean e = true;
    /** Content descriptions for closed (f) and open (g_3); none given here. */
    public int f;
    public int g_3;
    /** Warned that the navigation icon is hidden. */
    public boolean h;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new Delegate(toolbar);
        b = drawerLayout;
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.e(Gravity.START);
            if (e && drawer != null) {
                if (DrawerLayout.n(drawer)) {
                    b.c();
                } else {
                    b.openDrawer(drawer);
                }
            }
        });
    }

    /** setPosition: 0 hamburger, 1 arrow. */
    public final void e(float position) {
        c.position = position;
        c.invalidateSelf();
    }

    public static final class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** isNavigationVisible. */
        public boolean a() {
            return true;
        }

        /** setActionBarUpIndicator. */
        public void c(Drawable indicator, int contentDescription) {
            toolbar.setNavigationIcon(indicator);
            e(contentDescription);
        }

        /** setActionBarDescription. */
        public void e(int contentDescription) {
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
