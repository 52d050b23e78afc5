// Stand-in for androidx.core.view.ContentInfoCompat.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public abstract static class Builder {
        final ClipData clip;
        final int source;
        Uri linkUri;
        Bundle extras;

        Builder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        /**
         * Returns void, unlike the androidx builder setters, which return the builder for
         * chaining.
         */
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source, linkUri, extras);
        }
    }

    public static final class BuilderApi31 extends Builder {
        public BuilderApi31(ClipData clip, int source) {
            super(clip, source);
        }
    }

    public static final class BuilderCompat extends Builder {
        public BuilderCompat(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
