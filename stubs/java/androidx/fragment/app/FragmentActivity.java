// Stand-in for the androidx fragment host activity (androidx.fragment.app.FragmentActivity).
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class FragmentActivity extends Activity {
    /** Activity result registry (permission requests); ComponentActivity's field. */
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);
    /** Next local request number, used in registry keys; ComponentActivity's field. */
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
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
        // Fragments resume inside onResume here, while in androidx they resume afterwards, from
        // onPostResume.
        fragments.dispatchResume();
    }

    @Override
    public void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mActivityResultRegistry.dispatch(requestCode, permissions, grantResults);
    }
}
