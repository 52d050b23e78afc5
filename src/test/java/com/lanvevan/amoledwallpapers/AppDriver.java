package com.lanvevan.amoledwallpapers;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.start.Launcher;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the app started as the start command starts it, and ways to read its screen. */
public final class AppDriver {
    public static backend.WallpaperServer server;

    private AppDriver() {
    }

    /** Back-end stand-in up, then the app from its launcher activity until the screen settles. */
    public static Activity startOnline() throws Exception {
        server = Launcher.startServer();
        return Launcher.launch(SplashActivity.class, 20000);
    }

    public static Activity startOffline() throws Exception {
        Launcher.goOffline();
        return Launcher.launch(SplashActivity.class, 20000);
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (answers from the server arrive through it). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Launcher.sleep(20);
        }
        return false;
    }

    /** The first visible view of that type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible TextView (or Button) showing exactly that text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
