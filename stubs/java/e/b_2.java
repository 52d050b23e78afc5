// Stand-in for the multiple-permissions contract (androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions).
package e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    /** The permissions to request. */
    public final String[] a(Object input) {
        return (String[]) input;
    }

    /** parseResult: permission -> granted. */
    public final Map<String, Boolean> c(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int k = 0; k < permissions.length && k < grantResults.length; k++) {
            result.put(permissions[k], grantResults[k] == 0);
        }
        return result;
    }
}
