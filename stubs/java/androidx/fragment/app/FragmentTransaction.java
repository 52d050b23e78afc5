// Stand-in for the androidx fragment transaction (androidx.fragment.app.FragmentTransaction).
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    /** Operations in order: {command, fragment, containerId, tag}; 1 add, 2 replace, 4 hide, 5 show. */
    final ArrayList<Object[]> ops = new ArrayList<>();
    String backStackName;
    boolean addToBackStack;

    /** add with a command code (1 is add). */
    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        ops.add(new Object[]{command, fragment, containerId, tag});
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        doAddOp(containerId, fragment, null, 2);
        return this;
    }

    public final FragmentTransaction hide(Fragment fragment) {
        ops.add(new Object[]{4, fragment, 0, null});
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Object[]{5, fragment, 0, null});
        return this;
    }

    public final FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        backStackName = name;
        return this;
    }

    public abstract int commit();
}
