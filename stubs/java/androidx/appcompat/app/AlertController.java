// Stand-in for the app-compat alert controller (androidx.appcompat.app.AlertController); only its builder params are used.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    /** AlertParams: d title, f message, g/h positive button, i/j negative button, k cancelable. */
    public static final class b_2 {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;
    }
}
