/*
 * Lists wallpapers saved in a local SQLite favorites table as a grid, and opens a full-screen
 * viewer at the tapped position. loadFavorites reads every row sorted by id descending, turns each
 * into a WallpaperByCategoryList and replaces the contents of favorites, which the adapter shares.
 * It runs on every onResume, on pull-to-refresh and on try-again. A floating button appears once
 * the list scrolls past the seventh item and scrolls back to the top when pressed.
 */
package app.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.FavoritesDatabase;
import app.core2.OnItemClickListener;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapter.WallpaperAdapter;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment
{
    public static final int initialOffset = 0;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View emptyView;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;
    public FavoritesDatabase favoritesDatabase;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced. This
     * keeps the adapter's reference valid.
     */
    public final ArrayList favorites = new ArrayList();
    public WallpaperAdapter adapter;

    /**
     * The query runs on the calling thread, and every caller in this class is a lifecycle method
     * or a UI listener. It replaces the list's contents instead of appending.
     */
    public final void loadFavorites()
    {
        swipeRefreshLayout.setRefreshing(true);
        // Clearing first keeps rows from being duplicated across repeated calls.
        favorites.clear();
        FavoritesDatabase database = favoritesDatabase;
        ArrayList arraylist = new ArrayList();
        SQLiteDatabase readableDatabase = database.openHelper.getReadableDatabase();
        if (readableDatabase != null)
        {
            // Sorted by id descending, so the row with the highest id comes first in the grid.
            Cursor cursor = readableDatabase.rawQuery("select * from favorite order by id desc", null);
            // An empty table skips the loop, leaves favorites empty and shows the empty image
            // below.
            if (cursor.getCount() > 0 && cursor.moveToFirst())
                while (!cursor.isAfterLast())
                {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                    // column, so the schema must contain all seven column names read here.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                    String thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                    String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                    String auther = cursor.getString(cursor.getColumnIndexOrThrow("auther"));
                    String sources = cursor.getString(cursor.getColumnIndexOrThrow("sources"));
                    String licence = cursor.getString(cursor.getColumnIndexOrThrow("licence"));
                    WallpaperByCategoryList wallpaperbycategorylist = new WallpaperByCategoryList();
                    wallpaperbycategorylist.setId(id);
                    wallpaperbycategorylist.setImage(image);
                    wallpaperbycategorylist.setThumb(thumb);
                    wallpaperbycategorylist.setTag(tag);
                    wallpaperbycategorylist.setAuther(auther);
                    wallpaperbycategorylist.setSources(sources);
                    wallpaperbycategorylist.setLicence(licence);
                    arraylist.add(wallpaperbycategorylist);
                    cursor.moveToNext();
                }
            cursor.close();
            // The database is closed after each load and reopened through the helper on the next
            // call.
            readableDatabase.close();
        }
        favorites.addAll(arraylist);
        // A non-empty result shows the grid. An empty one hides the grid and shows the empty
        // image.
        if (favorites.size() != 0)
        {
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else
        {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View v = layoutinflater.inflate(R.layout.fragment_favorite, viewgroup, false);
        FragmentActivity context = getActivity();
        favoritesDatabase = new FavoritesDatabase(context);
        tryAgainButton = (Button)v.findViewById(R.id.button_try_again);
        emptyView = v.findViewById(R.id.image_view_empty);
        swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);
        fab = (FloatingActionButton)v.findViewById(R.id.fab);
        recyclerView = (RecyclerView)v.findViewById(R.id.recycleFavorite);
        recyclerView.setHasFixedSize(true);
        getActivity();
        layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView view, int dx, int dy)
            {
                // The button appears once the first visible position is 7 or more. For example, a
                // first visible item at 8 shows it, and one at 6 hides it.
                if (layoutManager.findFirstVisibleItemPosition() > 6)
                {
                    fab.show(null, true);
                } else
                {
                    fab.hide(null, true);
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        FragmentActivity activity = requireActivity();
        OnItemClickListener listener = new OnItemClickListener() {

            @Override
            public final void onItemClick(int position)
            {
                // Leaves a copy of the whole list and the tapped index in static fields of
                // Constants for FullscreenActivity. The copy is taken at tap time, so later
                // reloads do not change what was handed over.
                Constants.wallpaperList.clear();
                Constants.wallpaperList.addAll(favorites);
                Constants.currentOffset = position;
                startActivity(new Intent(getActivity(), FullscreenActivity.class));
            }
        };
        adapter = new WallpaperAdapter(activity, favorites, listener);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh()
            {
                int offset = FavoriteFragment.initialOffset;
                loadFavorites();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                int offset = FavoriteFragment.initialOffset;
                loadFavorites();
            }
        });
        return v;
    }

    @Override
    public final void onResume()
    {
        mCalled = true;
        // Reloads on every resume, unlike the other tabs, which load only once. A favorite added
        // or removed elsewhere therefore shows up when the user comes back.
        loadFavorites();
    }
}
