// Stand-in for the activity result registry (androidx.activity.result.ActivityResultRegistry), permission requests only.
package androidx.activity.result;

import android.app.Activity;

import java.util.HashMap;

public final class ActivityResultRegistry {
    final Activity activity;
    final HashMap<String, Integer> codes = new HashMap<>();
    final HashMap<Integer, d_2> launchers = new HashMap<>();
    final HashMap<Integer, b_2> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** register(key, lifecycleOwner, contract, callback); results are delivered as they arrive. */
    public final d_2 c(String key, Object owner, e.b_2 contract, b_2 callback) {
        Integer code = codes.get(key);
        if (code == null) {
            code = codes.size() + 1;
            codes.put(key, code);
        }
        d_2 launcher = new d_2(this, code, contract);
        launchers.put(code, launcher);
        callbacks.put(code, callback);
        return launcher;
    }

    /** Hands a permission result to the callback registered for the request code. */
    public final void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        b_2 callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.a(launchers.get(requestCode).contract.c(permissions, grantResults));
        }
    }
}
