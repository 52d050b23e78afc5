// Stand-in for the androidx fragment (androidx.fragment.app.Fragment).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Fragment {
    /** State: -1 initializing, 0 attached, 1 created, 2 view created. */
    public int i = -1;
    /** Registrations run when the fragment attaches (p_2). */
    public final ArrayList<p_2> a0 = new ArrayList<>();
    /** Set by onResume (the "super.onResume() was called" flag). */
    public boolean mCalled;
    FragmentActivity host;
    int containerId;
    String tag;
    boolean hidden;
    boolean hasMenu;
    View view;
    FragmentManager children;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
    }

    public final void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        // Invalidates on every call while a host is attached, whereas androidx does so only when
        // the flag changes and the fragment is added and shown.
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    /** Fragments held here are resumed, paused and removed with this one. */
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(requireActivity());
        }
        return children;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
