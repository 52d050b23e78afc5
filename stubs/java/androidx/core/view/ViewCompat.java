// Stand-in for androidx.core.view.ViewCompat.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {
    // hands the payload to the view's receiver; returns what it did not consume, or null
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        return rest == null ? null : new ContentInfoCompat(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
