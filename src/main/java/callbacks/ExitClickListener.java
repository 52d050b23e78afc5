package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit button of the exit dialog: closes the dialog and finishes the app's screen.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
