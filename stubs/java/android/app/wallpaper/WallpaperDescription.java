// Stand-in for android.app.wallpaper.WallpaperDescription (Android 16), which Robolectric's WallpaperManager shadow names but android-all 15 lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
