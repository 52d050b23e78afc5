// Stand-in for the androidx fragment host activity (androidx.fragment.app.FragmentActivity).
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class FragmentActivity extends Activity {
    /** Activity result registry (permission requests). */
    public final ActivityResultRegistry q = new ActivityResultRegistry(this);
    /** Next local request number, used in registry keys. */
    public final AtomicInteger p = new AtomicInteger();
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** getSupportFragmentManager. */
    public final FragmentManager q() {
        return fragments;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        fragments.dispatchOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragments.dispatchResume();
    }

    @Override
    public void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        q.dispatch(requestCode, permissions, grantResults);
    }
}
