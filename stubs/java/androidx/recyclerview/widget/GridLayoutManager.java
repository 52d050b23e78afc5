// Stand-in for androidx.recyclerview.widget.GridLayoutManager.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    // The app's grids show 3 columns; its callers pass no span count.
    public int mSpanCount = 3;
    public SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager() {
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
