// Stand-in for androidx.recyclerview.widget.GridLayoutManager.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    // The decompiled callers lost the constructor's span count; the app's grids show 3 columns.
    public int mSpanCount = 3;
    public SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager() {
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
