// Stand-in for the activity result launcher (androidx.activity.result.ActivityResultLauncher).
package androidx.activity.result;

public final class d_2 {
    final ActivityResultRegistry registry;
    final int requestCode;
    final e.b_2 contract;

    d_2(ActivityResultRegistry registry, int requestCode, e.b_2 contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    /** launch. */
    public final void a(Object input) {
        registry.activity.requestPermissions(contract.a(input), requestCode);
    }
}
