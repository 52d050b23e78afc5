// Stand-in for com.kaopiz.kprogresshud.KProgressHUD: mProgressDialog is its dialog, mDimAmount the dim amount, mAnimateSpeed the animation speed.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public final ProgressDialog mProgressDialog;
    public float mDimAmount;
    public int mAnimateSpeed;

    public KProgressHUD(Context context) {
        mProgressDialog = new ProgressDialog(context);
    }

    /** The only style used is the spinner the dialog shows. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        mProgressDialog.dismiss();
    }

    public enum Style {
        SPIN_INDETERMINATE
    }

    /** The HUD dialog: a spinner over the label mLabelText (text mLabel). */
    public class ProgressDialog extends Dialog {
        public String mLabel;
        public TextView mLabelText;

        public ProgressDialog(Context context) {
            super(context);
            mLabelText = new TextView(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(new ProgressBar(getContext()));
            mLabelText.setText(mLabel);
            content.addView(mLabelText);
            setContentView(content);
            getWindow().setDimAmount(mDimAmount);
        }
    }
}
