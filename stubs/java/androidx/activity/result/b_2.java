// Stand-in for the activity result callback (androidx.activity.result.ActivityResultCallback).
package androidx.activity.result;

public interface b_2 {
    /** onActivityResult. */
    void a(Object result);
}
