// Stand-in for the fragment's pending result registration (Fragment.registerForActivityResult pre-attach listener).
package androidx.fragment.app;

import androidx.activity.result.b_2;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final Fragment fragment;
    public final o_2 registryProvider;
    public final AtomicReference launcherReference;
    public final e.b_2 contract;
    public final b_2 callback;

    public p_2(Fragment fragment, o_2 registryProvider, AtomicReference launcherReference, e.b_2 contract, b_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherReference = launcherReference;
        this.contract = contract;
        this.callback = callback;
    }

    /** Registers with the host's registry and stores the launcher. */
    public final void a() {
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + fragment.requireActivity().mNextLocalRequestCode.getAndIncrement();
        launcherReference.set(registryProvider.a().c(key, fragment, contract, callback));
    }
}
