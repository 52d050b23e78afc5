// Stand-in for the Mobile Ads banner size (com.google.android.gms.ads.AdSize).
package a6;

import android.content.Context;

public class f {
    public int width;
    public int height = 50;

    // Anchored adaptive banner: the given width in dp, a plain 50 dp high.
    public static f a(Context context, int width) {
        f size = new f();
        size.width = width;
        return size;
    }
}
