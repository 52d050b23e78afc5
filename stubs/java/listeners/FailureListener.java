// Stand-in for com.google.android.gms.tasks.OnFailureListener.
package listeners;

public interface FailureListener {
    void onFailure(Exception exception);
}
