// Stand-in for com.google.android.gms.tasks.OnCanceledListener.
package listeners;

public interface CancelListener {
    void onCanceled();
}
