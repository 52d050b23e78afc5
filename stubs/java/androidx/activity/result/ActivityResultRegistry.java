// Stand-in for the activity result registry (androidx.activity.result.ActivityResultRegistry), permission requests only.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public final class ActivityResultRegistry {
    final Activity activity;
    final HashMap<String, Integer> codes = new HashMap<>();
    final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();
    final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Results are delivered as they arrive. */
    public final ActivityResultLauncher register(String key, Object owner, ActivityResultContracts.RequestMultiplePermissions contract, ActivityResultCallback callback) {
        Integer code = codes.get(key);
        if (code == null) {
            // Codes count up from 1 for each new key, whereas androidx picks random request codes.
            code = codes.size() + 1;
            codes.put(key, code);
        }
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, code, contract);
        launchers.put(code, launcher);
        callbacks.put(code, callback);
        return launcher;
    }

    /** Hands a permission result to the callback registered for the request code. */
    public final void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(launchers.get(requestCode).contract.parseResult(permissions, grantResults));
        }
    }
}
