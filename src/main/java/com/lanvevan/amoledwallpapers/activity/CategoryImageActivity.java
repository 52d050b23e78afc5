/*
 * Lists the wallpapers of one category in a grid, fetched page by page with Constants.searchQuery
 * as the category key. loadWallpapers fetches the current page on resume (until one load
 * succeeds), on pull to refresh and on retry. It appends to the shared wallpapers list and
 * advances page. The scroll listener requests further pages through LoadMoreCallback once the end
 * is reached and fewer than totalCount items are held. Tapping an item passes the list and the
 * tapped position to FullscreenActivity through static fields in Constants. A banner from the
 * network named in Constants.adsModel goes into adsBannerContainer. Back navigation is passed
 * through InterstitialAdManager.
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import api.ApiService;

import callback.LoadMoreCallback;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import app.core2.InterstitialAdManager;
import app.core2.OnItemClickListener;

import java.util.ArrayList;

public class CategoryImageActivity extends AppCompatActivity
{
    /**
     * At most one of the two banners is created, depending on the configured network. Either may
     * stay null.
     */
    public com.google.android.gms.ads.AdView admobAdView;
    public AdView facebookAdView;
    public FloatingActionButton fab;
    public GridLayoutManager gridLayoutManager;
    public WallpaperAdapter adapter;
    public LinearLayout adsBannerContainer, errorLayout;
    public RelativeLayout loadMoreLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View emptyView;

    public Button tryAgainButton;
    /**
     * page is the next page number to request and starts at 1. totalCount is the server's item
     * total, compared against wallpapers.size() before paging.
     */
    public int visibleItemCount, totalItemCount, totalCount, page = 1;
    public Toolbar toolbar;

    /**
     * True means the scroll listener may request another page. The listener sets it to false when
     * it fires; refresh and retry set it back to true.
     */
    public boolean isLoading = true;
    /**
     * Becomes true after the first successful page, which stops onResume from reloading.
     */
    public boolean isDataLoaded = false;

    /**
     * The same list is passed to the adapter, and adapter.notifyDataSetChanged() is called after each change to it.
     */
    public final ArrayList wallpapers = new ArrayList<>();

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_image);
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(Constants.appName);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adsBannerContainer = findViewById(R.id.linearAdsBanner);
        emptyView = findViewById(R.id.image_view_empty);
        errorLayout = findViewById(R.id.linearError);
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        tryAgainButton = findViewById(R.id.button_try_again);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        fab = findViewById(R.id.fab);

        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy)
            {
                // The jump-to-top button shows once the first visible position exceeds 6, that is,
                // from the eighth item on.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 6)
                {
                    fab.show(null, true);
                } else
                {
                    fab.hide(null, true);
                }
                // Only downward scrolls can trigger paging.
                if (dy > 0)
                {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the end of the list is reached
                    if (isLoading && visibleItemCount + firstVisible >= totalItemCount)
                    {
                        // The flag is cleared before the request so later scroll events don't send
                        // it again. For example, 12 visible children from position 28 of 40 items
                        // gives 12 + 28 >= 40, which triggers one request.
                        isLoading = false;

                        // When the list already holds totalCount items, nothing is fetched, and
                        // paging stays off until refresh or retry resets isLoading.
                        if (wallpapers.size() < totalCount)
                        {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            // Requests the page number that loadWallpapers left in page. The
                            // response goes to LoadMoreCallback, which receives this activity.
                            ApiClient.getClient().create(ApiService.class).getWallpapersByCategory(Constants.searchQuery, page).enqueue(new LoadMoreCallback(CategoryImageActivity.this));
                        }
                    }
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The app bar is also expanded, so the toolbar comes back into view at the top.
                recyclerView.smoothScrollToPosition(0);
                ((AppBarLayout) toolbar.getParent()).setExpanded(true, true, true);
            }
        });

        adapter = new WallpaperAdapter(this, wallpapers, new OnItemClickListener()
        {
            public final void onItemClick(int position)
            {
                // FullscreenActivity gets the items and the start position through these static
                // fields, not through the intent. The shared list is replaced with a copy of this
                // screen's list.
                ArrayList arrayList = Constants.wallpaperList;
                arrayList.clear();
                arrayList.addAll(wallpapers);
                Constants.currentOffset = position;
                startActivity(new Intent(CategoryImageActivity.this, FullscreenActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);

        // A banner is shown only when online and the ads config is enabled. add_status picks the
        // network, and any other value shows no banner.
        if (Constants.isNetworkAvailable(this) && Constants.adsModel != null && Constants.adsModel.isStatus())
        {
            if (Constants.adsModel.getDataModel().getAdd_status().equals("admob"))
            {
                try
                {
                    loadAdmobBanner();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (Constants.adsModel.getDataModel().getAdd_status().equals("facebook"))
            {
                try
                {
                    if (Constants.isNetworkAvailable(this))
                    {
                        // 50 dp high banner, using the placement id from the ads config.
                        facebookAdView = new AdView(this, Constants.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                        adsBannerContainer.addView(facebookAdView);
                        facebookAdView.loadAd();
                    }
                } catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            public void onRefresh()
            {
                // Refresh starts over at page 1 with paging re-enabled. The list is emptied first
                // because loadWallpapers appends.
                page = 1;
                isLoading = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Retry resets the same state as pull to refresh.
                page = 1;
                isLoading = true;
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                loadWallpapers();
            }
        });
    }

    public final void loadAdmobBanner()
    {
        // Old views are removed first, so a repeated call doesn't stack banners.
        adsBannerContainer.removeAllViews();
        if (Constants.isNetworkAvailable(this))
        {
            admobAdView = new com.google.android.gms.ads.AdView(this);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in dp is pixels divided by density. For example, 1080 px at density 2.75 gives
            // 392 dp, which is used for the adaptive anchored size in the current orientation.
            admobAdView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            admobAdView.setAdUnitId(Constants.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adsBannerContainer.addView(admobAdView);
            admobAdView.loadAd(adRequest);
        }
    }

    public final void onBackPressed()
    {
        // The real back navigation runs only inside the listener. The screen closes when
        // InterstitialAdManager calls it, and the position argument is ignored there.
        new InterstitialAdManager(this).showAd(this, new OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                CategoryImageActivity.super.onBackPressed();
            }
        }, -1);
    }

    public final void onDestroy()
    {
        // Both banners are destroyed when they exist, before the activity itself goes.
        AdView adView = facebookAdView;
        if (adView != null)
        {
            adView.destroy();
        }
        com.google.android.gms.ads.AdView adMobBanner = admobAdView;
        if (adMobBanner != null)
        {
            BaseAdView bannerAdController = adMobBanner;
            bannerAdController.destroy();
        }
        super.onDestroy();
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        if (menuItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void onPause()
    {
        // Only the Mobile Ads banner is paused and resumed; the Audience Network banner gets no
        // pause or resume here.
        com.google.android.gms.ads.AdView adMobBanner = admobAdView;
        if (adMobBanner != null)
        {
            BaseAdView bannerAdController = adMobBanner;
            bannerAdController.pause();
        }
        super.onPause();
    }

    public final void onResume()
    {
        super.onResume();
        // A failed or unfinished first load is tried again on every resume until one succeeds.
        if (!isDataLoaded)
        {
            loadWallpapers();
        }
        com.google.android.gms.ads.AdView adMobBanner = admobAdView;
        if (adMobBanner != null)
        {
            BaseAdView bannerAdController = adMobBanner;
            bannerAdController.resume();
        }
    }

    public final void loadWallpapers()
    {
        Log.e("EEEEE", "Category By Image");
        // List, empty and error views are hidden while the spinner runs; the response handler
        // decides which one to reveal.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        ApiClient.getClient().create(ApiService.class).getWallpapersByCategory(Constants.searchQuery, page)
                .enqueue(new Callback<WallpaperByCategory>()
                {
                    public void onResponse(Call<WallpaperByCategory> apiCall, Response<WallpaperByCategory> apiResponse)
                    {
                        if (apiResponse.isSuccessful())
                        {
                            WallpaperByCategory wallpaperByCategory = apiResponse.body();
                            // A null body or a false status shows the empty view, while an
                            // unsuccessful HTTP response shows the error layout instead.
                            if (wallpaperByCategory != null && wallpaperByCategory.isStatus())
                            {
                                totalCount = wallpaperByCategory.getTotal_count();
                                // Items are appended, not replaced, which is why refresh and retry
                                // clear the list first.
                                wallpapers.addAll(wallpaperByCategory.getWallpaperByCategoryLists());
                                adapter.notifyDataSetChanged();
                                // page advances only on success, so the scroll listener's next
                                // request asks for the following page.
                                page++;
                                isDataLoaded = true;

                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            } else
                            {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            errorLayout.setVisibility(View.GONE);
                        } else
                        {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                        // The spinner stops on every response path, whether success, empty or
                        // error.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // On failure, a toast and the error layout with retry are shown, and the
                    // refresh indicator stops.
                    public void onFailure(Call<WallpaperByCategory> apiCall, Throwable th)
                    {
                        Toast.makeText(CategoryImageActivity.this, "Please check your internet connection and restart app", Toast.LENGTH_SHORT).show();
                        errorLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
