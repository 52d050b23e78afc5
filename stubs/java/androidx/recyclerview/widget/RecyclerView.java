// Stand-in for the list widget (androidx.recyclerview.widget.RecyclerView): binds every item, lays them out by its layout manager, scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    Adapter adapter;
    LayoutManager layoutManager;
    final List<OnScrollListener> scrollListeners = new ArrayList<>();
    int scrollOffset;
    int contentHeight;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        manager.recyclerView = this;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.attached.remove(this);
        }
        adapter = newAdapter;
        // A null adapter throws NullPointerException here. androidx accepts null and empties the
        // list.
        adapter.attached.add(this);
        rebind();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Brings the item's row to the top. */
    public void smoothScrollToPosition(int position) {
        // The move is immediate here, not animated as in androidx. A position past the last child
        // scrolls back to the top.
        scrollBy(0, position < getChildCount() ? getChildAt(position).getTop() : -scrollOffset);
    }

    @Override
    public void scrollBy(int x, int y) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + y));
        int dy = target - scrollOffset;
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-dy);
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, dy);
        }
    }

    void rebind() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item gets its own new holder, bound at once with view type 0. androidx
            // recycles holders, binds only visible items and asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
        requestLayout();
    }

    int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).mSpanCount : 1;
    }

    int spanSize(int position) {
        if (layoutManager instanceof GridLayoutManager && ((GridLayoutManager) layoutManager).mSpanSizeLookup != null) {
            return Math.min(spanCount(), ((GridLayoutManager) layoutManager).mSpanSizeLookup.getSpanSize(position));
        }
        return 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int cell = width / spanCount();
        contentHeight = 0;
        int used = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = spanSize(i);
            if (used + span > spanCount()) {
                contentHeight += rowHeight;
                used = 0;
                rowHeight = 0;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(cell * span, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
        contentHeight += rowHeight;
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? contentHeight : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        int cell = getWidth() / spanCount();
        int used = 0;
        int top = -scrollOffset;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = spanSize(i);
            if (used + span > spanCount()) {
                top += rowHeight;
                used = 0;
                rowHeight = 0;
            }
            child.layout(used * cell, top, (used + span) * cell, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            // Views are rebuilt at once here. androidx defers the rebuild to the next layout pass.
            for (RecyclerView view : attached) {
                view.rebind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The items at least partly on screen. */
        public int getChildCount() {
            int count = 0;
            for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child.getBottom() > 0 && child.getTop() < recyclerView.getHeight()) {
                    count++;
                }
            }
            return count;
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
