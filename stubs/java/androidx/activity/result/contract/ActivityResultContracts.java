// Stand-in for the activity result contracts (androidx.activity.result.contract.ActivityResultContracts), the multiple-permissions one only.
package androidx.activity.result.contract;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultContracts {
    public static final class RequestMultiplePermissions {
        /** The permissions to request (the input that createIntent puts in the request). */
        public final String[] permissionsToRequest(Object input) {
            return (String[]) input;
        }

        /** parseResult, from the permission results rather than an Intent: permission -> granted. */
        public final Map<String, Boolean> parseResult(String[] permissions, int[] grantResults) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            for (int k = 0; k < permissions.length && k < grantResults.length; k++) {
                result.put(permissions[k], grantResults[k] == 0);
            }
            return result;
        }
    }
}
