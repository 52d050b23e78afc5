// Stand-in for the androidx fragment transaction record (androidx.fragment.app.BackStackRecord).
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord extends FragmentTransaction {
    final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        manager.enqueue(this);
        return addToBackStack ? manager.backStack.size() : -1;
    }

    void run() {
        if (addToBackStack) {
            manager.backStack.add(this);
        }
        for (Object[] op : ops) {
            int command = (Integer) op[0];
            Fragment fragment = (Fragment) op[1];
            int containerId = (Integer) op[2];
            if (command == 2) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old.containerId == containerId) {
                        manager.remove(old);
                    }
                }
            }
            if (command == 1 || command == 2) {
                manager.add(fragment, containerId, (String) op[3]);
            } else {
                // Every command other than 1 and 2 goes to setHidden and hides only for 4, whereas
                // androidx treats 3 as remove.
                manager.setHidden(fragment, command == 4);
            }
        }
    }
}
