// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: m shows, h hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show(listener, fromUser). */
    public void m(Object listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
    }

    /** hide(listener, fromUser). */
    public void h(Object listener, boolean fromUser) {
        setVisibility(View.GONE);
    }
}
