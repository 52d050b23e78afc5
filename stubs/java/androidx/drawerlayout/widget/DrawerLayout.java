// Stand-in for the drawer layout (androidx.drawerlayout.widget.DrawerLayout): children with a horizontal layout_gravity are drawers shown over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /** Drawer listeners. */
    public ArrayList<DrawerListener> B;

    public interface DrawerListener {
        /** onDrawerOpened. */
        void a();

        /** onDrawerClosed. */
        void d();
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            if (side(getChildAt(k)) != 0) {
                getChildAt(k).setVisibility(GONE);
            }
        }
    }

    int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** findDrawerWithGravity. */
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int k = 0; k < getChildCount(); k++) {
            if (side(getChildAt(k)) == wanted) {
                return getChildAt(k);
            }
        }
        return null;
    }

    /** isDrawerOpen. */
    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (B != null) {
            for (DrawerListener listener : new ArrayList<>(B)) {
                listener.a();
            }
        }
    }

    /** closeDrawers. */
    public void c() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (side(child) != 0 && n(child)) {
                child.setVisibility(GONE);
                if (B != null) {
                    for (DrawerListener listener : new ArrayList<>(B)) {
                        listener.d();
                    }
                }
            }
        }
    }
}
