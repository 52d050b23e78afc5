/*
 * Shows the latest wallpapers as a paged grid fetched from ApiService.getWallpapers with first
 * argument "1". loadWallpapers requests the current page for the first load, pull-to-refresh and
 * retry, and shows exactly one of the grid, the empty view or the error layout. Scrolling down to
 * the end enqueues a request for the next page, and LatestPageCallback appends its results. The
 * wallpapers list, the page counter, the canLoadMore gate and totalCount are shared by the scroll
 * listener, both loaders and that callback. A tap copies the list and the tapped position into
 * Constants before FullscreenActivity starts.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.WallpaperAdapter;
import api.ApiClient;
import api.ApiService;
import app.core2.OnItemClickListener;

import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class LatestFragment2 extends Fragment {
    public RecyclerView wallpaperList;
    public LinearLayout errorLayout;
    public RelativeLayout loadMoreLayout;
    public Button retryButton;
    public GridLayoutManager gridLayoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public FloatingActionButton scrollToTopButton;

    public WallpaperAdapter adapter;

    public View emptyView;

    /**
     * The adapter shows this same list. The first-page load and LatestPageCallback append to it,
     * and refresh and retry clear it before reloading.
     */
    public final ArrayList wallpapers = new ArrayList();

    /**
     * totalCount is overwritten by each accepted loadWallpapers response and caps paging.
     * visibleItemCount and totalItemCount are recomputed on each downward scroll.
     */
    public int visibleItemCount, totalItemCount, totalCount;
    /**
     * The next page to request. It starts at 1, goes up after each accepted page, and is set back
     * to 1 by refresh and retry.
     */
    public int page = 1;
    /**
     * canLoadMore allows at most one load-more request at a time: it is cleared when a request is
     * sent and set again only by LatestPageCallback after a non-empty page. loaded lets onResume
     * skip reloading once a first page has been accepted.
     */
    public boolean canLoadMore = true, loaded = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanvevan.amoledwallpapers.R.layout.fragment_latest, container, false);


        emptyView = view.findViewById(com.lanvevan.amoledwallpapers.R.id.image_view_empty);
        errorLayout = view.findViewById(com.lanvevan.amoledwallpapers.R.id.linearError);
        loadMoreLayout = view.findViewById(com.lanvevan.amoledwallpapers.R.id.relative_layout_load_more);
        retryButton = view.findViewById(com.lanvevan.amoledwallpapers.R.id.button_try_again);
        swipeRefresh = view.findViewById(com.lanvevan.amoledwallpapers.R.id.swipeRefreshLayout);
        scrollToTopButton = view.findViewById(com.lanvevan.amoledwallpapers.R.id.fab);

        wallpaperList = view.findViewById(com.lanvevan.amoledwallpapers.R.id.rv_wall);

        getActivity();

        gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                // The position equal to adapter.items.size(), one past the last wallpaper, gets
                // span mSpanCount; every wallpaper gets span 1.
                return i == adapter.items.size() ? gridLayoutManager.mSpanCount : 1;
            }
        };
        wallpaperList.setLayoutManager(gridLayoutManager);

        scrollToTopButton.setOnClickListener(view1 -> wallpaperList.smoothScrollToPosition(0));

        adapter = new WallpaperAdapter(requireActivity(), wallpapers, new OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                // The whole current list and the tapped index are handed over through static
                // fields in Constants, then FullscreenActivity is started.
                Constants.wallpaperList.clear();
                Constants.wallpaperList.addAll(wallpapers);
                Constants.currentOffset = i;

                Intent intent = new Intent(getActivity(), FullscreenActivity.class);
                startActivity(intent);
            }
        });

        wallpaperList.setAdapter(adapter);

        wallpaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event in either direction. The button shows from first
                // visible position 7 on and hides at 6 or less.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 6) {
                    scrollToTopButton.show(null, true);
                } else {
                    scrollToTopButton.hide(null, true);
                }

                // Only downward scrolls check for the end. For example, 12 children with first
                // visible position 30 and 42 items gives 12 + 30 = 42 >= 42, so the end is
                // reached.
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();

                    boolean reachedEnd = visibleItemCount + gridLayoutManager.findFirstVisibleItemPosition() >= totalItemCount;

                    if (canLoadMore && reachedEnd) {
                        // The flag is cleared before the count check. Once wallpapers.size()
                        // reaches totalCount, no request is sent and canLoadMore stays false until
                        // refresh or retry set it back to true.
                        canLoadMore = false;
                        if (wallpapers.size() < totalCount) {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            // page already points one past the last accepted page, so this asks
                            // for the following one.
                            ApiClient.getClient().create(ApiService.class)
                                    .getWallpapers("1", page).enqueue(new LatestPageCallback(LatestFragment2.this));
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Clearing the list and resetting page before reloading makes the new first page
                // replace the old contents instead of being appended after them. loaded is left as
                // it is.
                page = 1;
                canLoadMore = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same reset as pull-to-refresh, so retry restarts from page 1 with an empty list.
                page = 1;
                canLoadMore = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });

        return view;
    }

    @Override
    public final void onResume() {
        mCalled = true;

        // loaded turns true only after an accepted first page, so a failed or empty first load is
        // tried again on the next onResume call.
        if (!loaded) {
            loadWallpapers();
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides all three content views and shows the refresh spinner while the request for the
     * current page runs. The response then decides which view becomes visible.
     */
    public final void loadWallpapers() {
        Log.e("EEEEE", "Latest Wall");
        wallpaperList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        swipeRefresh.setRefreshing(true);

        ApiClient.getClient().create(ApiService.class)
                .getWallpapers("1", page).enqueue(new Callback<WallpaperByCategory>() {
                    @Override
                    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                        // There are three outcomes. A successful response whose body has status
                        // true appends and shows the grid. A successful response with a null body
                        // or status false shows the empty view. An HTTP error shows the error
                        // layout. The spinner stops in all three.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().isStatus()) {
                                totalCount = response.body().getTotal_count();
                                wallpapers.addAll(response.body().getWallpaperByCategoryLists());

                                adapter.notifyDataSetChanged();

                                // After the first accepted load page is 2, so the next
                                // scroll-triggered request asks for page 2.
                                page++;
                                loaded = true;

                                wallpaperList.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            } else {
                                wallpaperList.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }

                            errorLayout.setVisibility(View.GONE);
                        } else {
                            wallpaperList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }

                        swipeRefresh.setRefreshing(false);
                    }

                    // A network failure or thrown exception shows the error layout, as an HTTP
                    // error does, and leaves page and the list unchanged.
                    @Override
                    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
                        wallpaperList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }
}
