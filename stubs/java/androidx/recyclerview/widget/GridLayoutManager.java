// Stand-in for androidx.recyclerview.widget.GridLayoutManager: F is the span count, K the span size lookup.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    // The decompiled callers lost the constructor's span count; the app's grids show 3 columns.
    public int F = 3;
    public c_2 K;

    public GridLayoutManager() {
    }

    /** SpanSizeLookup: c is getSpanSize. */
    public abstract static class c_2 {
        public abstract int c(int position);
    }
}
