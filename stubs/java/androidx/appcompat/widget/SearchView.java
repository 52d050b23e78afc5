// Stand-in for the app-compat search view (androidx.appcompat.widget.SearchView), on the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    /** Used by the menu inflater for android:actionViewClass. */
    public SearchView(Context context) {
        super(context);
    }
}
