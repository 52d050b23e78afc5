// Stand-in for androidx.tracing.Trace: the trace check.
package androidx.tracing;

public final class Trace {
    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }
}
