// Stand-in for androidx.tracing.Trace (made-up name): the trace check.
package r1;

import android.os.Trace;

public final class a_2 {
    public static boolean a() {
        return Trace.isEnabled();
    }
}
