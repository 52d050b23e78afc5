package com.lanvevan.amoledwallpapers.activity;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import appcompat.ActionBarDrawerToggle;

/**
 * a() and d() set opposite end values, 1.0 and 0.0. They pair them with description resources g_3
 * and f, the same pairing onCreate picks by drawer state.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {


    @Override
    public final  void a() {


        this.e(1.0f);
        if (this.e)

            a.e(this.g_3);
    }
    @Override
    public final void d() {

        this.e(0.0f);
        if (this.e)
            a.e(this.f);

    }
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {

        super(activity, drawerLayout, toolbar);
    }
}
