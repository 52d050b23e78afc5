/*
 * Wraps a platform InputContentInfo in a ContentInfo whose methods forward to it: description,
 * content URI, link URI and the permission request.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content that an input method commits, with the platform InputContentInfo behind it.
 */
public final class InputConnectionInfo {
    public final ContentInfo contentInfo;

    public InputConnectionInfo(InputContentInfo info) {
        contentInfo = new ContentInfo(info);
    }

    public static final class ContentInfo {
        public final InputContentInfo info;

        ContentInfo(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            // Forwards to the platform call, which grants temporary read access to the content
            // URI.
            info.requestPermission();
        }

        /**
         * Returns the wrapped platform object typed as Object, so it must be cast back to
         * InputContentInfo before use.
         */
        public Object getInputContentInfo() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
