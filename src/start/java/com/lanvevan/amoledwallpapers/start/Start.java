/*
 * Runs the app from its launcher activity inside a Robolectric test and prints a text outline of
 * the screen it settles on, then saves a screenshot. main hands the class to JUnitCore, prints
 * each failure's trace and exits with 0 on success, else 1. start reads the start.offline system
 * property. When it is true it calls Launcher.goOffline and runs no server; otherwise it starts
 * the local WallpaperServer first and stops it in the finally block, even if launching or dumping
 * throws. dump walks the visible view tree depth-first and prints toolbar titles, non-empty texts
 * and the rows behind any WallpaperAdapter list.
 */
package com.lanvevan.amoledwallpapers.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WallpaperAdapter;

import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;


/**
 * The app's start: launches the launcher activity (SplashActivity) with the application from the
 * manifest under Robolectric, follows the activities it starts, and prints what the screen shows.
 * Run with `mvn -q exec:exec` after a build; `-Dstart.offline=true` starts it without a network,
 * else the back-end stand-in is started on this machine first.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner build the Android environment before
        // start runs.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so an unset property or any value other than
        // "true" means online.
        boolean offline = Boolean.getBoolean("start.offline");
        // A null server marks the offline run, and the finally block checks for it before calling
        // stop.
        backend.WallpaperServer server = offline ? null : Launcher.startServer();
        try {
            if (offline) {
                Launcher.goOffline();
            }
            // The activity returned is the one dump and the screenshot read.
            Activity shown = Launcher.launch(SplashActivity.class, 20000);
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            dump(shown.getWindow().getDecorView(), "  ");
            // The start.png property overrides the output path, and a relative path resolves
            // against the working directory.
            File png = new File(System.getProperty("start.png", "target/screen.png")).getAbsoluteFile();
            Launcher.screenshot(shown, png);
            System.out.println("Screenshot: " + png);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static void dump(View view, String indent) {
        // The return comes before the recursion, so a hidden or gone view is skipped together with
        // its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The else-if chain prints at most one line per view, and the children are still visited
        // below.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            System.out.println(indent + "Toolbar: " + ((Toolbar) view).getTitle());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WallpaperAdapter) {
            // Reading the adapter's items field gives the whole data list, not just the rows laid
            // out on screen.
            List<WallpaperByCategoryList> items = ((WallpaperAdapter) ((RecyclerView) view).getAdapter()).items;
            System.out.println(indent + "List: " + items.size() + " wallpapers");
            for (WallpaperByCategoryList item : items) {
                System.out.println(indent + "  #" + item.getId() + " tags: " + item.getTag() + "  " + item.getThumb());
            }
        }
        // Every visible group is descended with the same indent, including a toolbar or list
        // already printed, so the output stays flat.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent);
            }
        }
    }
}
