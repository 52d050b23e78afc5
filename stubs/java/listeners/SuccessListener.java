// Stand-in for com.google.android.gms.tasks.OnSuccessListener.
package listeners;

public interface SuccessListener {
    void onSuccess(Object result);
}
