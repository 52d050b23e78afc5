/*
 * Shows the settings screen for the live wallpaper. The activity inflates its layout, makes the
 * toolbar the action bar with an up arrow, and puts a preference fragment in setting_content. The
 * fragment binds its PreferenceManager to the "AMOLEDLiveWall" preferences file before loading
 * wallpaper_settings. As a result, the values edited here land in the same file that
 * LiveWallpaperService's engines listen to and reread on every change.
 */
package com.lanvevan.amoledwallpapers.livewall;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.lanvevan.amoledwallpapers.R;

public class AutoWallpaperSettingsActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }

        @Override
        public void onPause() {
            if (getPreferenceManager().getSharedPreferences() != null) {
                getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            }
            super.onPause();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The file name has to be set before addPreferencesFromResource, because preferences
            // are bound to their storage as they are inflated from the XML.
            getPreferenceManager().setSharedPreferencesName("AMOLEDLiveWall");
            addPreferencesFromResource(com.lanvevan.amoledwallpapers.R.xml.wallpaper_settings);
            if (getPreferenceManager().getSharedPreferences() != null) {
                getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallpaper_setting);
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle("Setting");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Using replace rather than add means a fragment the fragment manager restores after
        // recreation is swapped out, instead of a second copy being stacked in the same container.
        transaction.replace(R.id.setting_content, new SettingsFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled as a back press.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
