/*
 * When the app as a whole comes to the foreground, this shows an app-open ad and keeps one loaded
 * ad ready for the next time. The constructor registers the object for activity callbacks and for
 * process lifecycle events. The activity callbacks track the foreground activity in
 * currentActivity, and the process ON_START event calls showAdIfAvailable. That method either
 * shows the cached ad on currentActivity or starts loadAd. After the ad is dismissed, the cache is
 * emptied and a new load begins. The load callback writes appOpenAd and loadTime, which
 * isAdAvailable reads to apply the age limit.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    /**
     * Static, so it blocks a second ad while one is on screen. It is set in
     * onAdShowedFullScreenContent() and cleared in onAdDismissedFullScreenContent() of the content
     * callback.
     */
    public static boolean isShowingAd = false;
    /**
     * Cached ad: null until a load succeeds, and null again once a shown ad is dismissed.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * A new callback is created for each load request and kept here.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication myApplication;
    /**
     * Wall-clock milliseconds of the last successful load, compared by isAdAvailable; it has
     * meaning only while appOpenAd is non-null.
     */
    public long loadTime = 0;
    /**
     * Set while a screen asks for the next show to be skipped; showAdIfAvailable clears it.
     */
    public boolean suppressed = false;
    /**
     * Last activity started or resumed. Any activity being destroyed sets it to null, whichever
     * activity that is.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApplication myApplication)
    {
        this.myApplication = myApplication;
        // The activity callbacks keep currentActivity current. The process observer below gets
        // ON_START once when the app as a whole enters the foreground, not once per activity.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd()
    {
        // A request goes out only when no ad is cached or the cached one is past the age limit.
        if (!isAdAvailable())
        {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback()
            {
                @Override
                public final void onAdLoaded(Object obj)
                {
                    AppOpenAd appOpenAd = (AppOpenAd) obj;
                    AppOpenManager appOpenManager = AppOpenManager.this;
                    appOpenManager.appOpenAd = appOpenAd;
                    // This timestamp starts the age limit. For example, an ad loaded at time T
                    // still counts as available at T + 14,399,999 ms.
                    appOpenManager.loadTime = new Date().getTime();
                }

                // A failed load leaves appOpenAd unchanged, so the next showAdIfAvailable call
                // that finds no valid ad asks loadAd again.
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError)
                {
                }
            };
            AppOpenAd.load(this.myApplication, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), this.loadCallback);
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

    public final void showAdIfAvailable(boolean force)
    {
        // A suppressed show is skipped once and the ad is kept for the next foreground.
        if (this.suppressed)
        {
            this.suppressed = false;
            return;
        }
        // The static flag stops a second show while a full-screen ad is already up.
        if (!isShowingAd && isAdAvailable())
        {
            FullScreenContentCallback contentCallback = new FullScreenContentCallback()
            {
                @Override
                public final void onAdDismissedFullScreenContent()
                {
                    AppOpenManager appOpenManager = AppOpenManager.this;
                    // The shown ad is dropped so it cannot be shown twice. That makes
                    // isAdAvailable false, so the loadAd call below sends a new request.
                    appOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    appOpenManager.loadAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent()
                {
                }

                @Override
                public final void onAdShowedFullScreenContent()
                {
                    // Set only once the SDK reports the ad on screen.
                    AppOpenManager.isShowingAd = true;
                }
            };
            // The splash screen is skipped unless showing is forced
            if (force || !this.currentActivity.getLocalClassName().contains("SplashActivity"))
            {
                // The callback is attached before show so this manager receives the shown and
                // dismissed events.
                this.appOpenAd.setFullScreenContentCallback(contentCallback);
                this.appOpenAd.show(this.currentActivity);
                return;
            }
            // On the splash screen, without force, the cached ad stays for a later foreground and
            // no load starts.
            return;
        }
        // loadAd requests only when isAdAvailable is false, so this does nothing while a valid ad
        // is on screen.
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
        // Automatic foreground shows pass false, so they respect the splash-screen rule.
        showAdIfAvailable(false);
    }
}
