package com.lanvevan.amoledwallpapers.start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import app.startup.AppInitializer;

import com.android.providers.media.MediaProvider;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as the device would: activities it starts are started, the main looper runs. */
public final class Launcher {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private Launcher() {
    }

    /** Starts the back-end stand-in on the port of the app's address setting (Constants.baseAppUrl). */
    public static backend.WallpaperServer startServer() throws Exception {
        int port = URI.create(Constants.baseAppUrl()).getPort();
        return backend.WallpaperServer.start(port, Paths.get("stubs/server-data"));
    }

    /** No wifi and no mobile network, as Constants.isNetworkAvailable reads them. */
    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Creates the manifest's content providers, as the device does when the process starts. */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each launch is a new process, whose start-up singleton begins empty (a JVM runs many).
        AppInitializer.instance = null;
        CONTROLLERS.clear();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        // The device's own media provider, which Robolectric lacks (a stand-in in stubs/).
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Starts the process's providers and the activity, then each activity started after it, until the screen settles. */
    public static Activity launch(Class<? extends Activity> first, long settleMs) throws Exception {
        installProviders();
        return follow(start(new Intent(RuntimeEnvironment.getApplication(), first)), settleMs);
    }

    /** Runs the main looper for up to settleMs, starting each activity that is started meanwhile. */
    public static Activity follow(Activity current, long settleMs) {
        long end = System.currentTimeMillis() + settleMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else if (!(current instanceof com.lanvevan.amoledwallpapers.activity.SplashActivity)
                    && System.currentTimeMillis() - quietSince > 3000) {
                break;
            }
            sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Activities that finished meanwhile are stopped and destroyed once the new one shows.
            for (ActivityController<? extends Activity> running : new ArrayList<>(CONTROLLERS.values())) {
                if (running.get().isFinishing()) {
                    running.pause().stop().destroy();
                    CONTROLLERS.remove(running.get());
                }
            }
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of an activity that this launcher started (to send it to the background and back). */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
