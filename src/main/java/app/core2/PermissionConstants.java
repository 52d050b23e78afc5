/*
 * Picks the runtime permission names once, at class load, from the SDK level. API 33+ asks for
 * media images and notifications, API 30–32 for read storage, and older devices for read and write
 * storage.
 */
package app.core2;

import android.os.Build;

public final class PermissionConstants {
    public static String[] permissions;
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }
}
