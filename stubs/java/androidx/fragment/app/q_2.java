// Stand-in for the fragment's result launcher wrapper (Fragment.registerForActivityResult's launcher).
package androidx.fragment.app;

import androidx.activity.result.d_2;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public final AtomicReference launcherReference;

    public q_2(AtomicReference launcherReference) {
        this.launcherReference = launcherReference;
    }

    /** launch. */
    public final void a(Object input) {
        ((d_2) launcherReference.get()).a(input);
    }
}
