// Stand-in for the material app bar (com.google.android.material.appbar.AppBarLayout): a vertical bar that can be pushed up out of view.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        setTranslationY(expanded ? 0 : -getHeight());
    }
}
