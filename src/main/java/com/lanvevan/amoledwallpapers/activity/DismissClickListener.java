/*
 * Click listener that dismisses its stored dialog; showSaveLimitDialog attaches it to the negative
 * button, which that method hides.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {


        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        this.dialog.dismiss();


    }
}
