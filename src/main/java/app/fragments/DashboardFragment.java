/*
 * Hosts four tab fragments in one container and switches between them from the bottom navigation
 * by hiding and showing them. Each tab therefore keeps its views and loaded data while off screen.
 * onCreateView adds all four as child fragments and hides all except latestFragment. The
 * item-selected listener swaps the visible one and records it in activeFragment. The options menu
 * adds a search view; a submitted query is stored in Constants and opens a search screen.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.activity.SearchWallActivity;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class DashboardFragment extends Fragment
{
    public BottomNavigationView bottomNavigation;
    public FragmentManager fragmentManager;
    public MenuItem searchItem;
    /**
     * Each tab instance is created once per DashboardFragment and reused. Switching tabs never
     * creates a new one.
     */
    public final CategoriesFragment categoriesFragment = new CategoriesFragment();
    public final LatestFragment latestFragment = new LatestFragment();
    public final LatestFragment2 latestFragment2 = new LatestFragment2();
    public final FavoriteFragment favoriteFragment = new FavoriteFragment();
    /**
     * Starts as latestFragment to match the one tab that onCreateView leaves unhidden. If these
     * two disagree, the next switch hides the wrong fragment.
     */
    public Fragment activeFragment;
    public final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public final boolean onQueryTextChange(String s)
        {
            // Returning false leaves typing to the SearchView's own handling. Nothing happens
            // until the query is submitted.
            return false;
        }

        @Override
        public final boolean onQueryTextSubmit(String s)
        {
            // The query is passed to SearchWallActivity through a static field rather than the
            // Intent.
            Constants.selectedCategoryId = s;
            Intent intent = new Intent(getActivity(), SearchWallActivity.class);
            startActivity(intent);
            return true;
        }
    };
    // Hides the fragment on screen and shows the one picked in the bottom navigation.
    public final NavigationBarView.OnItemSelectedListener itemSelectedListener = menuitem -> {
        Fragment selected;
        switch (menuitem.getItemId())
        {
        case R.id.navigation_categories:
            selected = categoriesFragment;
            break;

        case R.id.navigation_latest:
            selected = latestFragment;
            break;

        case R.id.navigation_wallpaper:
            selected = latestFragment2;
            break;

        case R.id.navigation_favorite:
            selected = favoriteFragment;
            break;

        default:
            // Unknown item ids change nothing but still report the item as selected.
            return true;
        }
        // Reselecting the current tab skips the transaction entirely.
        if (selected != activeFragment)
        {
            // Hiding the old tab and showing the new one go into one transaction, so both changes
            // are committed together.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.hide(activeFragment);
            transaction.show(selected);
            transaction.commit();
            activeFragment = selected;
        }
        return true;
    };

    public DashboardFragment()
    {
        activeFragment = latestFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        setHasOptionsMenu(true);
        // The tabs belong to this fragment, so they go when it is replaced or recreated.
        fragmentManager = getChildFragmentManager();
        bottomNavigation = view.findViewById(R.id.navigation);
        bottomNavigation.setOnItemSelectedListener(itemSelectedListener);
        // This runs before any tab is added. The listener finds the selection equal to
        // activeFragment (latestFragment) and runs no transaction, so the call only highlights the
        // item.
        bottomNavigation.setSelectedItemId(R.id.navigation_latest);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Each tab is added in its own transaction and hidden at once. latestFragment is added
        // last and not hidden, so it is the only visible one, which matches activeFragment.
        transaction.doAddOp(R.id.fragment_dash, favoriteFragment, "5", 1);
        transaction.hide(favoriteFragment);
        transaction.commit();
        transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.fragment_dash, latestFragment2, "4", 1);
        transaction.hide(latestFragment2);
        transaction.commit();
        transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.fragment_dash, categoriesFragment, "categoriesFragment", 1);
        transaction.hide(categoriesFragment);
        transaction.commit();
        transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.fragment_dash, latestFragment, "1", 1);
        transaction.commit();
        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        // Clearing first means the menu shows only the search item, whatever items were added
        // earlier.
        menu.clear();
        menuinflater.inflate(R.menu.menu_search, menu);
        searchItem = menu.findItem(R.id.action_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchview = (SearchView)searchItem.getActionView();
        // Without an action view the search item shows but no query listener is installed.
        if (searchview != null)
        {
            searchview.setQueryHint("Search");
            searchview.setOnQueryTextListener(queryTextListener);
        }
    }
}
