/*
 * Shows the newest wallpapers in a paged grid fetched from a remote service, and requests further
 * pages as the user scrolls to the end. loadWallpapers fetches the current page; on success it
 * appends the results, records the reported total and advances page. The scroll listener asks for
 * the next page when the last item is reached and fewer than totalCount items are held. That
 * response goes to LatestLoadMoreCallback, and loadMoreEnabled blocks repeat requests meanwhile.
 * Refresh and try-again reset page, the flag and the list before calling loadWallpapers.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.OnItemClickListener;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Response;

import adapter.WallpaperAdapter;

import api.ApiClient;
import api.ApiService;

import java.util.ArrayList;

public class LatestFragment extends Fragment
{
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Total reported by the server, stored on each successful loadWallpapers. It starts at 0, so
     * no further page is requested before the first success.
     */
    public int totalCount;
    /**
     * Allows one load-more request at a time and is cleared when a request is sent. Within this
     * class, only refresh and try-again set it back to true.
     */
    public boolean loadMoreEnabled;
    /**
     * Next page to request, starting at 1. It advances only after a successful loadWallpapers, so
     * a failed request retries the same page.
     */
    public int page;
    public RelativeLayout loadMoreLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public GridLayoutManager layoutManager;
    public LinearLayout errorLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;
    public boolean loaded;
    public final ArrayList wallpapers;
    public WallpaperAdapter adapter;

    /**
     * Appends to wallpapers and requests the current page. Callers that start over must first
     * reset page to 1 and clear the list, as refresh and try-again do.
     */
    public final void loadWallpapers()
    {
        Log.e("EEEEE", "Latest Wall");
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        ApiClient.getClient().create(ApiService.class).getWallpapers("1", page).enqueue(new retrofit2.Callback<WallpaperByCategory>() {
            @Override
            public final void onResponse(retrofit2.Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                if (!response.isSuccessful()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    WallpaperByCategory body = response.body();
                    if (body != null && body.isStatus()) {
                        // Taken again from every successful response, so a changed server total
                        // takes effect on the next scroll check.
                        totalCount = body.getTotal_count();
                        wallpapers.addAll(body.getWallpaperByCategoryLists());
                        adapter.notifyDataSetChanged();
                        page++;
                        loaded = true;
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    errorLayout.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public final void onFailure(retrofit2.Call<WallpaperByCategory> call, Throwable throwable)
            {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public LatestFragment()
    {
        wallpapers = new ArrayList();
        page = 1;
        loadMoreEnabled = true;
        loaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_latest, container, false);
        emptyView = v.findViewById(R.id.image_view_empty);
        errorLayout = (LinearLayout)v.findViewById(R.id.linearError);
        loadMoreLayout = (RelativeLayout)v.findViewById(R.id.relative_layout_load_more);
        tryAgainButton = (Button)v.findViewById(R.id.button_try_again);
        swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);
        fab = (FloatingActionButton)v.findViewById(R.id.fab);
        recyclerView = (RecyclerView)v.findViewById(R.id.rv_wall);
        recyclerView.setHasFixedSize(true);
        getActivity();
        layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        FragmentActivity activity = requireActivity();
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public final void onItemClick(int i)
            {
                Constants.wallpaperList.clear();
                Constants.wallpaperList.addAll(wallpapers);
                Constants.currentOffset = i;
                startActivity(new Intent(getActivity(), FullscreenActivity.class));
            }
        };
        adapter = new WallpaperAdapter(activity, wallpapers, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recycler, int dx, int dy)
            {
                if (layoutManager.findFirstVisibleItemPosition() > 6)
                {
                    fab.show(null, true);
                } else
                {
                    fab.hide(null, true);
                }
                // Only downward scrolls (dy > 0) check for more. Upward scrolls and layout passes
                // with dy 0 never trigger a request.
                if (dy > 0)
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    // Requests the next page once the end of the list is reached.
                    if (loadMoreEnabled && visibleItemCount + firstVisible >= totalItemCount)
                    {
                        // The flag is cleared before the count check. If every item is already
                        // held (size >= totalCount), it stays false, and no further load-more runs
                        // until refresh or try-again.
                        loadMoreEnabled = false;
                        if (wallpapers.size() < totalCount)
                        {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            // This page's response goes to LatestLoadMoreCallback, not to the callback
                            // in loadWallpapers.
                            ApiClient.getClient().create(ApiService.class).getWallpapers("1", page).enqueue(new LatestLoadMoreCallback(LatestFragment.this));
                        }
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh()
            {
                // Page goes back to 1 so the reload starts from the first page. The list is
                // cleared because loadWallpapers appends.
                page = 1;
                loadMoreEnabled = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                page = 1;
                loadMoreEnabled = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });
        return v;
    }

    @Override
    public final void onResume()
    {
        mCalled = true;
        // Fetches until a load has succeeded. After that, a resume only asks the adapter to rebind
        // the items it already has.
        if (!loaded)
        {
            loadWallpapers();
        } else if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
