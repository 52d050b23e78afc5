// Stand-in for the wallpaper description that Robolectric 4.18.1's WallpaperManager shadow names and android-all 15 lacks (android.app.wallpaper.WallpaperDescription).
package android.app.wallpaper;

public final class WallpaperDescription {
}
