// Stand-in for the fragment's pending result registration (Fragment.registerForActivityResult pre-attach listener).
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final Fragment fragment;
    public final o_2 registryProvider;
    public final AtomicReference launcherReference;
    public final ActivityResultContracts.RequestMultiplePermissions contract;
    public final ActivityResultCallback callback;

    public p_2(Fragment fragment, o_2 registryProvider, AtomicReference launcherReference, ActivityResultContracts.RequestMultiplePermissions contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherReference = launcherReference;
        this.contract = contract;
        this.callback = callback;
    }

    /** Registers with the host's registry and stores the launcher. */
    public final void a() {
        // The key uses the identity hash code, where androidx uses the fragment's internal who
        // string.
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + fragment.requireActivity().mNextLocalRequestCode.getAndIncrement();
        launcherReference.set(registryProvider.a().register(key, fragment, contract, callback));
    }
}
