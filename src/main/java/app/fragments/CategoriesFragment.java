/*
 * Shows a list of categories fetched from a remote service and opens a category screen when one is
 * tapped. onCreateView finds the views and creates an adapter that reads the shared categories
 * list. It also wires pull-to-refresh and try-again so each clears the list and calls
 * loadCategories. onResume calls loadCategories until one load has succeeded. loadCategories hides
 * every content view, starts the spinner and enqueues an asynchronous request. Its callback fills
 * categories and chooses whether the list, the empty image or the error panel is visible.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.OnItemClickListener;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.activity.CategoryImageActivity;
import com.lanvevan.amoledwallpapers.model.CategoryList;
import com.lanvevan.amoledwallpapers.model.SubCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;

import retrofit2.Response;

import adapters.CategoryAdapter;

import api.ApiClient;
import api.ApiService;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment
{
    /**
     * Set only after a successful response whose status is true. onResume checks it so a loaded
     * list is not fetched again on every resume. Nothing in this class sets it back to false.
     */
    public boolean loaded;
    public RecyclerView recyclerView;
    public View emptyView;
    public LinearLayout errorLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raw list shared by reference with the adapter. Elements are cast to SubCategoryList on
     * click, so it must only hold that type. Every change to it must be followed by
     * notifyDataSetChanged.
     */
    public final ArrayList categories;
    public CategoryAdapter adapter;

    public CategoriesFragment()
    {
        loaded = false;
        categories = new ArrayList();
    }

    /**
     * Only the spinner is visible while the request runs, because all three content states are
     * hidden first. It appends and never clears categories, so any caller that reloads must clear
     * the list first, or the old entries stay in front of the new ones.
     */
    public final void loadCategories()
    {
        Log.e("EEEEE", "Get Category");
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // The query arguments are fixed, so every call asks for the same data. The result arrives
        // later in one of the two callbacks below.
        ApiClient.getClient().create(ApiService.class).getCategories("1", "Portrait").enqueue(new retrofit2.Callback<CategoryList>() {
            @Override
            public final void onResponse(retrofit2.Call<CategoryList> call, Response<CategoryList> response) {
                // A non-success HTTP status shows the same error panel as a network failure in
                // onFailure.
                if (!response.isSuccessful()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    CategoryList body = response.body();
                    // A successful HTTP response with a null body or a false status counts as
                    // empty, not as an error. In that case the empty image is shown instead of the
                    // error panel.
                    if (body != null && body.isStatus()) {
                        categories.addAll(body.getSubCategoryLists());
                        adapter.notifyDataSetChanged();
                        loaded = true;
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    errorLayout.setVisibility(View.GONE);
                }
                // The spinner is stopped on every path through both callbacks.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public final void onFailure(retrofit2.Call<CategoryList> call, Throwable throwable)
            {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View v = layoutinflater.inflate(R.layout.fragment_categories, viewgroup, false);
        setHasOptionsMenu(true);
        emptyView = v.findViewById(R.id.image_view_empty);
        errorLayout = v.findViewById(R.id.linearError);
        tryAgainButton = v.findViewById(R.id.button_try_again);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        recyclerView = v.findViewById(R.id.recycler_categories);
        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        FragmentActivity activity = requireActivity();
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public final void onItemClick(int i)
            {
                // Hands the tapped category to CategoryImageActivity through static fields in
                // Constants, not through Intent extras. Index i reads categories directly, so the
                // adapter's order must match the list's order.
                Constants.searchQuery = ((SubCategoryList) categories.get(i)).getId();
                Constants.appName = ((SubCategoryList) categories.get(i)).getCategory_name();
                startActivity(new Intent(getActivity(), CategoryImageActivity.class));
            }
        };
        adapter = new CategoryAdapter(activity, categories, listener);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh()
            {
                // Clearing and notifying before the request empties the screen at once. It also
                // prevents duplicates, because loadCategories only appends.
                categories.clear();
                adapter.notifyDataSetChanged();
                loadCategories();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                categories.clear();
                adapter.notifyDataSetChanged();
                loadCategories();
            }
        });
        return v;
    }

    @Override
    public final void onResume()
    {
        mCalled = true;
        // Loads only until a load has succeeded. After a failed or empty load, each later resume
        // tries again.
        if (!loaded)
        {
            loadCategories();
        }
    }
}
