// Stand-in for the fragment's result launcher wrapper (Fragment.registerForActivityResult's launcher).
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public final AtomicReference launcherReference;

    public q_2(AtomicReference launcherReference) {
        this.launcherReference = launcherReference;
    }

    /**
     * Before registration this throws NullPointerException, where androidx throws
     * IllegalStateException.
     */
    public final void launch(Object input) {
        ((ActivityResultLauncher) launcherReference.get()).launch(input);
    }
}
