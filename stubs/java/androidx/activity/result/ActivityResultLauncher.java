// Stand-in for the activity result launcher (androidx.activity.result.ActivityResultLauncher).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    final ActivityResultRegistry registry;
    final int requestCode;
    final ActivityResultContracts.RequestMultiplePermissions contract;

    ActivityResultLauncher(ActivityResultRegistry registry, int requestCode, ActivityResultContracts.RequestMultiplePermissions contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    /**
     * Calls requestPermissions on the activity directly; androidx routes launch through the
     * registry and the contract's intent.
     */
    public final void launch(Object input) {
        registry.activity.requestPermissions(contract.permissionsToRequest(input), requestCode);
    }
}
