/*
 * Holds process-wide static state and helpers shared across the app. It covers the two native URL
 * getters, the current category, page, offset and search text, one shared wallpaper list, fixed
 * category ids, and helpers for storage folders and connectivity. The mutable static fields are
 * plain and unsynchronized. Nothing here resets them, so each keeps its value until some caller
 * assigns it.
 */
package com.lanvevan.amoledwallpapers.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.AdsModel;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;

import java.io.File;
import java.util.ArrayList;

public class Constants {
    static {
        // Runs when the class is first initialized, before the native methods below can be called.
        // If the library can't be found, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Both methods are implemented in the native library loaded above, so their return values
     * can't be seen from the Java side.
     */
    public native static String baseAdsUrl();
    public native static String baseAppUrl();

    public static String selectedCategoryId;
    public static AdsModel adsModel;
    public static int pageIndex = 0;

    public static final int gridColumnCount = 4;
    /**
     * The reference is final but the list is not. Its contents can still be added to or cleared in
     * place, and every holder of the reference sees the change.
     */
    public static final ArrayList<WallpaperByCategoryList> wallpaperList = new ArrayList<>();
    public static int currentOffset = 0;

    public static String searchQuery = "";

    // Category ids of the drawer's category entries, as the back-end numbers them.
    public static final String WALLPAPER_CATEGORY_ABSTRACT = "1";
    public static final String WALLPAPER_CATEGORY_ANIMAL = "2";
    public static final String WALLPAPER_CATEGORY_DARKLOGO = "3";
    public static final String WALLPAPER_CATEGORY_BLACKANDPINK = "4";
    public static final String WALLPAPER_CATEGORY_CARS = "5";
    public static final String WALLPAPER_CATEGORY_DEADPOOL = "6";
    public static final String WALLPAPER_CATEGORY_GTA = "7";
    public static final String WALLPAPER_CATEGORY_HORROR = "8";
    public static final String WALLPAPER_CATEGORY_MINIMAL = "9";
    public static final String WALLPAPER_CATEGORY_BIKE = "10";
    public static final String WALLPAPER_CATEGORY_MOUNTAIN = "11";
    public static final String WALLPAPER_CATEGORY_NATURE = "12";
    public static final String WALLPAPER_CATEGORY_POKEMON = "13";
    public static final String WALLPAPER_CATEGORY_RICKANDMORTY = "14";


    public static String getPicturesDirectory(Context context) {
        String folderName = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString()
                + File.separator
                + context.getString(R.string.app_name)
                + File.separator;

        File folder = new File(folderName);
        // The return value of mkdirs is ignored, so the path is returned even when the folder
        // could not be created.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // File drops the trailing separator added above, so ".../Pictures/<app_name>/" comes back
        // as ".../Pictures/<app_name>". A caller must add a separator before a file name.
        return folder.getAbsolutePath();
    }

    public static String getAppFilesDirectory(Context context) {
        // Same steps as getPicturesDirectory, but under the app's private files directory instead
        // of the public Pictures folder.
        String folderName = context.getFilesDir().toString()
                + File.separator
                + context.getString(R.string.app_name)
                + File.separator;

        File folder = new File(folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // && binds tighter than ||, so this reads as (Wi-Fi up) or (mobile up). A network that is
        // still connecting counts as available, and other network types such as Ethernet are not
        // checked.
        boolean isAvailable = wifiInfo != null && wifiInfo.isConnectedOrConnecting() || (mobileInfo != null && mobileInfo.isConnectedOrConnecting());
        Log.d("Network Available ", isAvailable ? "YES" : "NO");
        return isAvailable;
    }

    /**
     * The folder helpers above don't use this field; they take their folder name from
     * R.string.app_name.
     */
    public static String appName = "AMOLED Wallpapers";
}
