/*
 * Shows one category's wallpapers in a grid, fetched page by page through getWallpapersByCategory.
 * reload resets page to 1, empties the list and calls loadPage. The scroll listener calls loadPage
 * again once the last item is in view and fewer items are held than the server's total. Each
 * response appends its items, advances page and ends in done. done sets the refresh spinner, the
 * load-more bar and the error, empty and list views, based on whether the request succeeded and
 * whether any items are held. A tap copies the list and position into Constants before starting
 * FullscreenActivity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.WallpaperAdapter;

import api.ApiClient;
import api.ApiService;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;
import com.lanvevan.amoledwallpapers.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Paged grid of one category's wallpapers, opened from the drawer; a tap opens FullscreenActivity.
 */
public class CategoryFragment extends Fragment {
    /**
     * Set only by newInstance, and sent as the path id of every page request.
     */
    public String categoryId;
    public final ArrayList wallpapers = new ArrayList();
    /**
     * The next page to request. It starts at 1 and rises only after an accepted page.
     */
    public int page = 1;
    /**
     * The server's total from the last accepted response. It stays 0 until one arrives, and since
     * size < 0 is false, the scroll listener cannot page before then.
     */
    public int totalCount;
    /**
     * True while a request is in flight, so scrolling cannot start a second page request.
     */
    public boolean loading;
    public WallpaperAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public View emptyView;
    public View errorLayout;
    public View loadMoreLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public static CategoryFragment newInstance(String categoryId) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.categoryId = categoryId;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_latest, container, false);
        emptyView = v.findViewById(R.id.image_view_empty);
        errorLayout = v.findViewById(R.id.linearError);
        loadMoreLayout = v.findViewById(R.id.relative_layout_load_more);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        recyclerView = v.findViewById(R.id.rv_wall);
        layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Copies the whole list into the shared Constants.wallpaperList and stores the tapped
        // index in currentOffset. The Intent carries no extras, so FullscreenActivity gets both
        // through Constants.
        adapter = new WallpaperAdapter(requireActivity(), wallpapers, i -> {
            Constants.wallpaperList.clear();
            Constants.wallpaperList.addAll(wallpapers);
            Constants.currentOffset = i;
            startActivity(new Intent(getActivity(), FullscreenActivity.class));
        });
        recyclerView.setAdapter(adapter);
        // The fab scrolls the grid back to the first item.
        v.findViewById(R.id.fab).setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recycler, int dx, int dy) {
                // The next page is asked for once the last row shows.
                if (dy > 0 && !loading && wallpapers.size() < totalCount
                        && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // For example, 4 visible children starting at position 6 with 10 items held
                    // gives 4 + 6 >= 10. The bar shows and the next page is fetched, unless
                    // totalCount is 10 or less.
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    loadPage();
                }
            }
        });
        // Pulling to refresh and the try-again button both restart from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> reload());
        v.findViewById(R.id.button_try_again).setOnClickListener(view -> reload());
        // The first load starts while the view is still being created, before it is returned.
        reload();
        return v;
    }

    public final void reload() {
        // page and the list are reset together, and the adapter is told at once so the grid
        // empties before the new page arrives.
        page = 1;
        wallpapers.clear();
        adapter.notifyDataSetChanged();
        errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        loadPage();
    }

    public final void loadPage() {
        // Set before enqueueing and cleared only in done, which both callbacks reach.
        loading = true;
        // Callbacks arrive on the main thread through ApiClient's callback executor, so they
        // update views directly.
        ApiClient.getClient().create(ApiService.class).getWallpapersByCategory(categoryId, page).enqueue(new Callback<WallpaperByCategory>() {
            @Override
            public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                WallpaperByCategory body = response.body();
                // A body whose status flag is false is treated like an empty answer: nothing is
                // appended and page stays the same.
                if (response.isSuccessful() && body != null && body.isStatus()) {
                    totalCount = body.getTotal_count();
                    wallpapers.addAll(body.getWallpaperByCategoryLists());
                    adapter.notifyDataSetChanged();
                    // page advances only here, so a rejected page is requested again with the same
                    // number on the next scroll.
                    page++;
                }
                // Only HTTP success is passed on, so a successful response with a false status
                // counts as ok and may show the empty view.
                done(response.isSuccessful());
            }

            @Override
            public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
                done(false);
            }
        });
    }

    public final void done(boolean ok) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadMoreLayout.setVisibility(View.GONE);
        // The error view shows only when the request failed and nothing is held; a failed later
        // page keeps the grid on screen.
        errorLayout.setVisibility(ok || !wallpapers.isEmpty() ? View.GONE : View.VISIBLE);
        // The empty view shows only when the request succeeded but no items are held.
        emptyView.setVisibility(ok && wallpapers.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(wallpapers.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
