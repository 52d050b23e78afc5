/*
 * Passes content committed by an input method into a View as a ContentInfoCompat through
 * ViewCompat.receiveContent. On API 25+, when flag bit 1 is set, it first requests permission on
 * the content. It also adds the InputContentInfo to a copy of the options. It returns true only
 * when receiveContent returns null, meaning the view consumed everything.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class InputContentCommitter implements ContentCommitter {
    public final Object view;

    public InputContentCommitter(Object view) {
        this.view = view;
    }

    @Override
    public final boolean commitContent(InputConnectionInfo conn, int flags, Bundle opts) {
        View view = (View) this.view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                conn.contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request ends the commit with false before anything reaches
                // the view.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) conn.contentInfo.getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copies the caller's bundle so adding the key leaves the caller's bundle
                // unchanged.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputConnectionInfo.ContentInfo contentInfo = conn.contentInfo;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builderCompat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Source 2 is ContentInfoCompat's input-method source. API 31+ uses the
            // platform-backed builder and older levels the compat builder.
            builderCompat = new ContentInfoCompat.BuilderApi31(clipData, 2);
        } else {
            builderCompat = new ContentInfoCompat.BuilderCompat(clipData, 2);
        }
        builderCompat.setLinkUri(contentInfo.getLinkUri());
        builderCompat.setExtras(opts);
        return ViewCompat.receiveContent(view, builderCompat.build()) == null;
    }
}
