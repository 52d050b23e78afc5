// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Object listener, boolean fromUser) {
        // Ignores the listener and skips the real show animation.
        setVisibility(View.VISIBLE);
    }

    public void hide(Object listener, boolean fromUser) {
        setVisibility(View.GONE);
    }
}
