// Stand-in for androidx.viewpager.widget.ViewPager: keeps the current page and its neighbours, shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends ViewGroup {
    /** The page change listeners, created by the caller. */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    PagerAdapter adapter;
    int current;
    final Map<Integer, Object> pages = new HashMap<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        adapter = newAdapter;
        adapter.mViewPagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                for (Map.Entry<Integer, Object> page : pages.entrySet()) {
                    // Every page is destroyed on a change. androidx asks getItemPosition and keeps
                    // pages whose position is unchanged.
                    adapter.destroyItem(ViewPager.this, page.getKey(), page.getValue());
                }
                pages.clear();
                // A current page past the new end moves to the last page, and listeners hear of it.
                setCurrentItem(Math.max(0, Math.min(current, adapter.getCount() - 1)));
            }
        };
        populate();
    }

    public void setCurrentItem(int item) {
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    void populate() {
        for (Integer position : new ArrayList<>(pages.keySet())) {
            if (Math.abs(position - current) > 1) {
                // Only instantiateItem and destroyItem are called here. androidx also wraps them
                // in startUpdate and finishUpdate and calls setPrimaryItem.
                adapter.destroyItem(this, position, pages.remove(position));
            }
        }
        for (int position = current - 1; position <= current + 1; position++) {
            if (position >= 0 && position < adapter.getCount() && !pages.containsKey(position)) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        requestLayout();
    }

    int positionOf(View child) {
        for (Map.Entry<Integer, Object> page : pages.entrySet()) {
            // A page is matched to its view by identity, so instantiateItem must return the view
            // itself. androidx asks isViewFromObject.
            if (page.getValue() == child) {
                return page.getKey();
            }
        }
        return current;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (positionOf(child) - current) * width;
            child.layout(left, 0, left + width, b - t);
        }
    }

    /** Only onPageSelected is called here. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
