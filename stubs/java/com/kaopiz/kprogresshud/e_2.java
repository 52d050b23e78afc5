// Stand-in for com.kaopiz.kprogresshud.KProgressHUD: a_5 is its dialog, b the dim amount, f the animation speed.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public final b_2 a_5;
    public float b;
    public int f;

    public e_2(Context context) {
        a_5 = new b_2(context);
    }

    /** setStyle: the only style used is the spinner the dialog shows. */
    public e_2 c(c_2 style) {
        return this;
    }

    /** isShowing. */
    public boolean b() {
        return a_5.isShowing();
    }

    /** dismiss. */
    public void a() {
        a_5.dismiss();
    }

    public enum c_2 {
        SPIN_INDETERMINATE
    }

    /** The HUD dialog: a spinner over the label l (text n). */
    public class b_2 extends Dialog {
        public String n;
        public TextView l;

        public b_2(Context context) {
            super(context);
            l = new TextView(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(new ProgressBar(getContext()));
            l.setText(n);
            content.addView(l);
            setContentView(content);
            getWindow().setDimAmount(b);
        }
    }
}
