// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (vertical list; RecyclerView lays out the rows).
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) {
    }

    LinearLayoutManager() {
    }

    /** -1 when nothing is shown. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getBottom() > 0 && child.getTop() < recyclerView.getHeight()) {
                return i;
            }
        }
        return -1;
    }
}
