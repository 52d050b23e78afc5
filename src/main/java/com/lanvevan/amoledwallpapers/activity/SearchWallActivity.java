/*
 * Shows a paged grid of search results for the term in Constants.selectedCategoryId and opens the
 * fullscreen viewer on a tap. onResume triggers the first request through loadWallpapers, which
 * shows the results, an empty view or an error panel. Scrolling to the end requests further pages
 * through LoadMoreCallback, while pull-to-refresh and the retry button reset paging and reload
 * from page 1. The wallpapers list is shared with the adapter, so each change is followed by
 * notifyDataSetChanged, and a banner from one of two ad networks is added when online and enabled.
 */
package com.lanvevan.amoledwallpapers.activity;

import adapter.WallpaperAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import api.ApiService;

import callbacks.LoadMoreCallback;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core2.InterstitialAdManager;
import app.core2.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SearchWallActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public RelativeLayout loadMoreLayout;
    /**
     * Results loaded so far; the same instance is handed to the adapter, so after onCreate it is
     * changed in place rather than replaced.
     */
    public ArrayList wallpapers;
    /**
     * Next page number to request; starts at 1 and advances after each successful load in
     * loadWallpapers.
     */
    public int page;
    /**
     * Gate for scroll-triggered paging; cleared when a next-page request is considered and set
     * back to true by refresh and retry.
     */
    public boolean canLoadMore;
    /**
     * Set only after a successful load, so onResume keeps retrying until one succeeds and then
     * stops reloading.
     */
    public boolean hasLoaded;

    public WallpaperAdapter adapter;

    public View emptyView;
    public FloatingActionButton fab;

    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Total result count reported by the server, used to stop paging once the list holds that many
     * items.
     */
    public int totalCount;

    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout errorLayout;
    public Button retryButton;

    public com.google.android.gms.ads.AdView bannerAd;
    public AdView facebookBannerAd;
    public LinearLayout adsBannerContainer;

    public SearchWallActivity() {
        wallpapers = new ArrayList<>();
        page = 1;
        canLoadMore = true;
        hasLoaded = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(Constants.selectedCategoryId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        emptyView = findViewById(R.id.image_view_empty);
        errorLayout = (LinearLayout) findViewById(R.id.linearError);
        loadMoreLayout = (RelativeLayout) findViewById(R.id.relative_layout_load_more);
        retryButton = (Button) findViewById(R.id.button_try_again);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // A fresh list is created before the adapter below captures it.
        wallpapers = new ArrayList<>();
        // The first page is requested by onResume (hasLoaded is still false).
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Scroll back to the top and expand the app bar
                recyclerView.smoothScrollToPosition(0);
                ((AppBarLayout) toolbar.getParent()).setExpanded(true, true, true);
            }
        });
        // On a tap the current results are copied into the global list and the tapped position is
        // stored as the starting offset before the fullscreen activity starts.
        adapter = new WallpaperAdapter(this, wallpapers, new OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                Constants.wallpaperList.clear();
                Constants.wallpaperList.addAll(wallpapers);
                Constants.currentOffset = position;
                startActivity(new Intent(SearchWallActivity.this, FullscreenActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);
        adsBannerContainer=findViewById(R.id.linearAdsBanner);
        // Ads are shown only when online and the ad settings are present with status true;
        // add_status picks the network, and any other value shows no banner.
        if(Constants.isNetworkAvailable(this)){
            if(Constants.adsModel!=null&&Constants.adsModel.isStatus()){
                if(Constants.adsModel.getDataModel().getAdd_status().equals("admob")){
                    try {
                        showAdmobBanner();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else if(Constants.adsModel.getDataModel().getAdd_status().equals("facebook")){
                    try {
                        if (Constants.isNetworkAvailable(this)) {
                            facebookBannerAd = new AdView(this, Constants.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                            adsBannerContainer.addView(facebookBannerAd);
                            facebookBannerAd.loadAd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView view, int dx, int dy) {
                // The scroll-to-top button appears once the first visible item is past position 6
                // (for example 7) and hides again near the top.
                if (layoutManager.findFirstVisibleItemPosition() > 6) {
                    fab.show(null, true);
                } else {
                    fab.hide(null, true);
                }
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the end of the list is reached
                    if (canLoadMore && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // The gate closes before the size check, so when all totalCount items are
                        // already loaded no request is sent and further scrolling does nothing
                        // until refresh or retry reopens it.
                        canLoadMore = false;
                        if (wallpapers.size() < totalCount) {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            // Spaces in the term are replaced with %20 before it is passed to the
                            // search call.
                            ApiClient.getClient().create(ApiService.class).searchWallpapers(Constants.selectedCategoryId.replace(" ", "%20"), page)
                                    .enqueue(new LoadMoreCallback(SearchWallActivity.this));
                        }
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Refresh resets paging, empties the grid at once, then reloads page 1; retry
                // below does the same.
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
                page = 1;
                canLoadMore = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });
    }

    /**
     * Builds an anchored adaptive banner sized to the screen width in dp and makes it the only
     * child of the banner container.
     */
    public final void showAdmobBanner() {
        adsBannerContainer.removeAllViews();
        if (Constants.isNetworkAvailable(this)) {
            bannerAd = new com.google.android.gms.ads.AdView(this);
            Display defaultDisplayVar = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplayVar.getMetrics(outMetrics);
            // Width in dp is pixels divided by density, e.g. 1080 px at density 2.75 gives 392.
            bannerAd.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));

            bannerAd.setAdUnitId(Constants.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adsBannerContainer.addView(bannerAd);
            bannerAd.loadAd(adRequest);
        }
    }

    @Override
    public final void onBackPressed() {
        // The normal back action runs only from the callback passed to the interstitial manager,
        // with -1 as the position argument.
        new InterstitialAdManager(this).showAd(this, position -> {
            super.onBackPressed();
        }, -1);
    }

    @Override
    public final void onDestroy() {
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed so it takes the same interstitial
            // step.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Loads on the first resume and again on later resumes until a load succeeds.
        if(!hasLoaded)
        {
            loadWallpapers();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Fetches the current page for the search term and, while the request runs, hides the grid and
     * status views and shows the spinner. It does not clear the list itself, so callers reset page
     * and wallpapers first when starting over.
     */
    public final void loadWallpapers() {
        Log.e("EEEEE","Search Wall");
        // With no search term nothing happens, and the refresh spinner is left as it was.
        if (Constants.selectedCategoryId != null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility( View.GONE);
            errorLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(true);
            ApiClient.getClient().create(ApiService.class).searchWallpapers(Constants.selectedCategoryId.replace(" ", "%20"), page).enqueue(new Callback<WallpaperByCategory>() {
                @Override
                public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                    if (response.isSuccessful()) {
                        WallpaperByCategory wallpaperByCategoryModel = response.body();
                        // A missing body or a false status counts as no results and shows the
                        // empty view; page and hasLoaded stay unchanged.
                        if (wallpaperByCategoryModel == null || !wallpaperByCategoryModel.isStatus()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Results are appended, not replaced, and page advances so the next
                            // scroll request asks for the following page.
                            totalCount = wallpaperByCategoryModel.getTotal_count();
                            wallpapers.addAll(wallpaperByCategoryModel.getWallpaperByCategoryLists());
                            adapter.notifyDataSetChanged();
                            page++;
                            hasLoaded=true;
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility( View.GONE);
                        }
                        errorLayout.setVisibility(View.GONE);
                    }else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility( View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }
}
