// Stand-in for androidx.viewpager.widget.PagerAdapter: a is its observable, b the pager's observer.
package v1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    /** getCount. */
    public abstract int a();

    /** Creates the page at position, adds its view to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
