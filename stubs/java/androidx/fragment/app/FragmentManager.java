// Stand-in for the androidx fragment manager (androidx.fragment.app.FragmentManager): runs committed transactions on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The last added fragment in that container. */
    public Fragment findFragmentById(int id) {
        for (int k = added.size() - 1; k >= 0; k--) {
            if (added.get(k).containerId == id) {
                return added.get(k);
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        if (pending.size() == 1) {
            handler.post(this::execPending);
        }
    }

    void execPending() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        activity.invalidateOptionsMenu();
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        fragment.host = activity;
        fragment.i = 0;
        for (p_2 registration : fragment.a0) {
            registration.a();
        }
        fragment.a0.clear();
        // Only onCreate (with null state), onCreateView and onResume run when a fragment is added
        // here. androidx also calls onAttach, onViewCreated and onStart.
        fragment.onCreate(null);
        fragment.i = 1;
        ViewGroup container = activity.findViewById(containerId);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            fragment.view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
            container.addView(fragment.view);
        }
        fragment.i = 2;
        if (fragment.children != null) {
            fragment.children.resumed = resumed;
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        if (resumed) {
            // Only onPause runs on removal here. androidx also moves the fragment down through
            // onStop and onDestroyView.
            fragment.onPause();
        }
        if (fragment.children != null) {
            for (Fragment child : new ArrayList<>(fragment.children.added)) {
                fragment.children.remove(child);
            }
        }
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.host = null;
        fragment.i = -1;
    }

    void setHidden(Fragment fragment, boolean hidden) {
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    void dispatchOptionsMenu(Menu menu, MenuInflater inflater) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.hasMenu && !fragment.hidden) {
                fragment.onCreateOptionsMenu(menu, inflater);
            }
            if (fragment.children != null && !fragment.hidden) {
                fragment.children.dispatchOptionsMenu(menu, inflater);
            }
        }
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onResume();
            if (fragment.children != null) {
                fragment.children.dispatchResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onPause();
            if (fragment.children != null) {
                fragment.children.dispatchPause();
            }
        }
    }
}
