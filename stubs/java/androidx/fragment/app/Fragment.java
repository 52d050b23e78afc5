// Stand-in for the androidx fragment (androidx.fragment.app.Fragment); made-up member names as the app calls them.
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
    /** Set by onResume (E) overrides. */
    public boolean L;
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

    /** onCreateView. */
    public View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** onCreate. */
    public void x(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /** onCreateOptionsMenu. */
    public void y(Menu menu, MenuInflater inflater) {
        onCreateOptionsMenu(menu, inflater);
    }

    /** onResume. */
    public void E() {
        L = true;
    }

    public void onPause() {
    }

    /** setHasOptionsMenu(true). */
    public final void X() {
        hasMenu = true;
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    /** Fragments held here are resumed, paused and removed with this one. */
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(R());
        }
        return children;
    }

    /** getActivity. */
    public final FragmentActivity j() {
        return host;
    }

    /** requireActivity. */
    public final FragmentActivity R() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** requireContext. */
    public final Context T() {
        return R();
    }

    /** getString. */
    public final String t(int resId) {
        return R().getString(resId);
    }

    public final void startActivity(Intent intent) {
        R().startActivity(intent);
    }

    /** startActivity. */
    public final void Z(Intent intent) {
        startActivity(intent);
    }
}
