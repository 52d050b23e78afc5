// Stand-in for the fragment's registry provider (Fragment.registerForActivityResult's registry lookup).
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

public final class o_2 {
    public final Fragment fragment;

    public o_2(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The host activity's result registry. */
    public final ActivityResultRegistry a() {
        return fragment.requireActivity().mActivityResultRegistry;
    }
}
