package com.lanvevan.amoledwallpapers;

import android.content.Context;
import android.util.Log;

import ba.j_2;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.yq0;
import com.onesignal.n3_2;

import g1.b_2;

import h4.e_2;

import i5.a_2;

import y4.g_2;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates the single AppOpenManager and initializes the ad and push SDKs once per process.
 */
public class MyApplication extends b_2
{
    public static AppOpenManager appOpenManager;

    public final void onCreate()
    {
        AppOpenManager appOpenManager1;
        e_2 controllerBuilderSupplier;

        super.onCreate();
        g5.b_2.b();
        // A second initialization only logs a warning; the rest of onCreate still runs.
        if (h4.b_2.b)
        {
            Log.println(5, "unknown:" + h4.b_2.class.getSimpleName(), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        }
        else
        {
            h4.b_2.b = true;
        }
        j_2.X = true;
        if (!a_2.c())
        {
            g5.b_2.b();
            try
            {
                try
                {
                    // The method is looked up by name. Lookup or invocation failures go to the
                    // fallback in the catch, so startup continues.
                    NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e)
                {
                    a_2.b(new yq0());
                }
            } finally
            {
                g5.b_2.b();
            }
        }
        Context applicationContext = getApplicationContext();
        synchronized (y4.j_2.class)
        {
            g5.b_2.b();
            y4.j_2.i(new g_2(new g_2.b_2(applicationContext)));
            g5.b_2.b();
        }
        g5.b_2.b();
        controllerBuilderSupplier = new e_2(applicationContext);
        // The same supplier instance is stored in both static fields.
        h4.b_2.a = controllerBuilderSupplier;
        SimpleDraweeView.p = controllerBuilderSupplier;
        g5.b_2.b();
        g5.b_2.b();
        // Created after super.onCreate, so callback registration uses the live application. The
        // static field keeps the instance reachable.
        appOpenManager1 = new AppOpenManager(this);
        appOpenManager = appOpenManager1;

        MobileAds.initialize(this, new MobileAdsInitCallback());
        AudienceNetworkAds.initialize(this);

        n3_2.y(this);
        n3_2.O("YOUR_ONESIGNAL_APP_ID");
    }
}
