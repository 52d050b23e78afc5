// Stand-in for com.bumptech.glide.request.target.CustomTarget: b is onResourceReady, d onLoadFailed, g onLoadCleared.
package m3;

import android.graphics.drawable.Drawable;

public abstract class c_2<T> {
    public abstract void b(Object resource);

    public abstract void d(Drawable errorDrawable);

    public abstract void g(Drawable placeholder);
}
