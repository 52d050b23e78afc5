package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c6.a_2;

import com.facebook.imagepipeline.producers.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

/**
 * Shows an app-open ad when the process comes to the foreground. It is notified of both process
 * lifecycle events and every activity's lifecycle, so it knows which activity to show the ad on.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    /**
     * Static, so it blocks a second ad while one is on screen. It is set in i() and cleared in g()
     * of the content callback.
     */
    public static boolean isShowingAd = false;
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyApplication myApplication;
    public long loadTime = 0;
    /**
     * Set while a screen asks for the next show to be skipped; showAdIfAvailable clears it.
     */
    public boolean suppressed = false;
    /**
     * Set on every start and resume. Cleared when any activity is destroyed, not only the current
     * one.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApplication myApplication)
    {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while a fresh ad is held. Load errors are ignored, so appOpenAd stays null
     * until a later call succeeds.
     */
    public final void loadAd()
    {
        if (!isAdAvailable())
        {
            this.loadCallback = new a_2.a_3()
            {
                @Override
                public final void j(Object obj)
                {
                    a_2 appOpenAd = (a_2) obj;
                    AppOpenManager appOpenManager = AppOpenManager.this;
                    appOpenManager.appOpenAd = appOpenAd;
                    // The time is stamped when the load completes, and the four-hour expiry in
                    // isAdAvailable counts from here.
                    appOpenManager.loadTime = new Date().getTime();
                }

                @Override
                public final void g(LoadAdError loadAdError)
                {
                }
            };
            a_2.b(this.myApplication, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), this.loadCallback);
        }
    }

    public final void setSuppressed(boolean suppressed)
    {
        this.suppressed = suppressed;
    }

    // A loaded ad is only used for four hours
    public final boolean isAdAvailable()
    {
        // 14400000 ms = 4 × 60 × 60 × 1000.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    /**
     * If an ad is showing or none is fresh, this starts a load instead. When the splash screen
     * blocks the show, the ad is kept for the next foreground.
     */
    public final void showAdIfAvailable(boolean force)
    {
        // A suppressed show is skipped once and the ad is kept for the next foreground.
        if (this.suppressed)
        {
            this.suppressed = false;
            return;
        }
        if (!isShowingAd && isAdAvailable())
        {
            c_2 contentCallback = new c_2()
            {
                @Override
                public final void g()
                {
                    AppOpenManager appOpenManager = AppOpenManager.this;
                    // The ad is dropped before loadAd so that isAdAvailable is false and a new
                    // load actually starts.
                    appOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    appOpenManager.loadAd();
                }

                @Override
                public final void h()
                {
                }

                @Override
                public final void i()
                {
                    AppOpenManager.isShowingAd = true;
                }
            };
            // The splash screen is skipped unless showing is forced
            if (force || !this.currentActivity.getLocalClassName().contains("SplashActivity"))
            {
                // The callback is attached before showing, so the show and dismiss events reach
                // it.
                this.appOpenAd.c(contentCallback);
                this.appOpenAd.d(this.currentActivity);
                return;
            }
            return;
        }
        loadAd();
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity)
    {
        this.currentActivity = null;
    }

    public final void onActivityPaused(Activity activity)
    {
    }

    public final void onActivityResumed(Activity activity)
    {
        this.currentActivity = activity;
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
        this.currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity)
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        showAdIfAvailable(false);
    }
}
