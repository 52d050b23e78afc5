package com.lanvevan.amoledwallpapers.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * onDrawerOpened and onDrawerClosed set opposite end values, 1.0 and 0.0. They pair them with
 * description resources mCloseDrawerContentDescRes and mOpenDrawerContentDescRes, the same pairing
 * onCreate picks by drawer state.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {


    @Override
    public final  void onDrawerOpened(View drawerView) {


        this.setPosition(1.0f);
        if (this.mDrawerIndicatorEnabled)

            mActivityImpl.setActionBarDescription(this.mCloseDrawerContentDescRes);
    }
    @Override
    public final void onDrawerClosed(View drawerView) {

        this.setPosition(0.0f);
        if (this.mDrawerIndicatorEnabled)
            mActivityImpl.setActionBarDescription(this.mOpenDrawerContentDescRes);

    }
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {

        super(activity, drawerLayout, toolbar);
    }
}
