/* native-lib: the app's own JNI library. Constants.baseAdsUrl() and baseAppUrl() return the back-end
 * addresses from the settings WALLPAPER_ADS_URL and WALLPAPER_APP_URL, by default the back-end
 * stand-in (stubs/java/backend/WallpaperServer) on this machine. Retrofit needs the trailing slash. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL && *value != '\0' ? value : fallback);
}

JNIEXPORT jstring JNICALL Java_com_lanvevan_amoledwallpapers_utils_Constants_baseAdsUrl(JNIEnv *env, jclass cls) {
    return setting(env, "WALLPAPER_ADS_URL", "http://localhost:8089/ads/");
}

JNIEXPORT jstring JNICALL Java_com_lanvevan_amoledwallpapers_utils_Constants_baseAppUrl(JNIEnv *env, jclass cls) {
    return setting(env, "WALLPAPER_APP_URL", "http://localhost:8089/api/");
}
