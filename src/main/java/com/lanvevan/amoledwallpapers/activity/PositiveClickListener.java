/*
 * Click listener that only dismisses its stored dialog; showSaveLimitDialog attaches it to the Ok
 * button.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.app.Dialog;
import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public PositiveClickListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        this.dialog.dismiss();


    }
}
