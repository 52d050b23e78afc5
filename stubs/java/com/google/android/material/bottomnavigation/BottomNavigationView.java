// Stand-in for the material bottom navigation (com.google.android.material.bottomnavigation.BottomNavigationView).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

public class BottomNavigationView extends v8.g_2 {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
