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
    public ArrayList<DrawerListener> mListeners;

    /**
     * Only opened and closed callbacks; androidx's listener also has onDrawerSlide and
     * onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            if (side(getChildAt(k)) != 0) {
                // Drawers are hidden with GONE and shown with VISIBLE, with no sliding, unlike
                // androidx, which offsets them off screen.
                getChildAt(k).setVisibility(GONE);
            }
        }
    }

    int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int k = 0; k < getChildCount(); k++) {
            if (side(getChildAt(k)) == wanted) {
                return getChildAt(k);
            }
        }
        return null;
    }

    /** Static here, as the app calls it. */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (mListeners != null) {
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawers() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (side(child) != 0 && isDrawerOpen(child)) {
                child.setVisibility(GONE);
                if (mListeners != null) {
                    for (DrawerListener listener : new ArrayList<>(mListeners)) {
                        listener.onDrawerClosed(child);
                    }
                }
            }
        }
    }
}
