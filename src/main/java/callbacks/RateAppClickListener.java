package callbacks;

import android.app.Dialog;
import android.view.View;

import com.lanvevan.amoledwallpapers.activity.MainActivity;

/**
 * Rate button of the exit dialog: closes the dialog and opens the app's store page.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateAppClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.openStorePage();
    }
}
