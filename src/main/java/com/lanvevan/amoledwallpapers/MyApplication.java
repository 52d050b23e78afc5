/*
 * Sets up process-wide services once when the application starts: the Fresco image pipeline and
 * its native code, the app-open ad manager, the two ad SDKs and OneSignal messaging.
 * Application.onCreate runs before any activity, so drawee views already have a controller builder
 * when layouts are inflated. The AppOpenManager created here is kept in a static field.
 */
package com.lanvevan.amoledwallpapers;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.yq0;
import com.onesignal.OneSignal;

import androidx.multidex.MultiDexApplication;

import java.lang.reflect.InvocationTargetException;

public class MyApplication extends MultiDexApplication
{
    /**
     * Single instance assigned in onCreate; it is null before that.
     */
    public static AppOpenManager appOpenManager;

    public final void onCreate()
    {
        AppOpenManager appOpenManager1;
        PipelineDraweeControllerBuilderSupplier controllerBuilderSupplier;

        super.onCreate();
        FrescoSystrace.isTracing();
        // A second initialization only logs a warning. The flag is set the first time only.
        if (Fresco.sIsInitialized)
        {
            Log.println(Log.WARN, "unknown:" + Fresco.class.getSimpleName(), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        }
        else
        {
            Fresco.sIsInitialized = true;
        }
        NativeCodeSetup.sUseNativeCode = true;
        // Native code is set up only if the loader is not ready yet. The code first calls
        // NativeCodeInitializer.init by reflection. If that method cannot be found or invoked, it
        // falls back to NativeLoader.init with a yq0 instance.
        if (!NativeLoader.isInitialized())
        {
            FrescoSystrace.isTracing();
            try
            {
                try
                {
                    NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e)
                {
                    NativeLoader.init(new yq0());
                }
            } finally
            {
                FrescoSystrace.isTracing();
            }
        }
        Context applicationContext = getApplicationContext();
        // Locking on the factory class serializes initialization of the shared pipeline factory.
        synchronized (ImagePipelineFactory.class)
        {
            FrescoSystrace.isTracing();
            ImagePipelineFactory.initialize(new ImagePipelineConfig(new ImagePipelineConfig.Builder(applicationContext)));
            FrescoSystrace.isTracing();
        }
        FrescoSystrace.isTracing();
        controllerBuilderSupplier = new PipelineDraweeControllerBuilderSupplier(applicationContext);
        // The same supplier goes into both static fields, so Fresco and SimpleDraweeView build
        // controllers from one pipeline.
        Fresco.sDraweeControllerBuilderSupplier = controllerBuilderSupplier;
        SimpleDraweeView.sDraweecontrollerbuildersupplier = controllerBuilderSupplier;
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
        // The constructor registers the lifecycle callbacks. Creating the manager here, before any
        // activity starts, lets it see the first activity and the first foreground event.
        appOpenManager1 = new AppOpenManager(this);
        appOpenManager = appOpenManager1;

        MobileAds.initialize(this, new MobileAdsInitCallback());
        // Both ad networks are initialized, because screens choose between them at run time.
        AudienceNetworkAds.initialize(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
