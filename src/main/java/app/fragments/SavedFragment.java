/*
 * Loads saved images into a grid each time the fragment resumes. From API 23 it first checks the
 * permissions and, if needed, requests them through a launcher built in the constructor. When the
 * permissions are granted, or the device runs below API 23, LoadSavedTask scans the pictures
 * directory off the UI thread and swaps its results into savedWallpapers on the UI thread. A
 * refusal sets permissionRefused and shows a non-cancelable dialog. Its OK button retries through
 * PermissionRetryListener, and its Setting button opens app settings through OpenSettingsListener.
 * A tap hands the list and index to FullscreenActivity through Constants.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WallpaperAdapter;
import app.core2.OnItemClickListener;
import app.core2.PermissionConstants;

import com.lanvevan.amoledwallpapers.activity.FullscreenActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Grid of .jpg files in the pictures directory, rebuilt on every onResume call. From API 23 up, the
 * permissions in PermissionConstants.permissions must be granted before the directory is read.
 */
public class SavedFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;

    /**
     * The adapter wraps this same list. It is changed only in LoadSavedTask.onPostExecute, on the
     * UI thread.
     */
    public final ArrayList<WallpaperByCategoryList> savedWallpapers = new ArrayList<>();

    public GridLayoutManager layoutManager;
    public WallpaperAdapter adapter;

    /**
     * Assigned once, in the constructor. It is used by onResume and by PermissionRetryListener.
     */
    public final q_2 permissionLauncher;
    // Set on a refusal, so a resume does not ask again over the dialog that offers to.
    public boolean permissionRefused;



    public SavedFragment() {
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultCallback resultCallback = new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object result) {
                Map permissions = (Map) result;
                // Only the first entry of PermissionConstants.permissions decides the outcome. A
                // missing entry gives null, which Boolean.TRUE.equals counts as a refusal.
                if (Boolean.TRUE.equals(permissions.get(PermissionConstants.permissions[0]))) {
                    new LoadSavedTask().execute();
                    Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_SHORT).show();
                    // Set before the dialog shows, so a later onResume does not launch the request
                    // again. After that, only the dialog's OK button asks again.
                    permissionRefused = true;

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                    builder.P.mTitle = "Allow permission";
                    builder.P.mMessage = "Using this " + getString(com.lanvevan.amoledwallpapers.R.string.app_name) + " app storage permission is required.\nPlease allow permission.";
                    // The dialog cannot be dismissed, so the user must pick OK to ask again or
                    // Setting to open the app details page.
                    builder.P.mCancelable = false;
                    builder.P.mPositiveButtonText = "OK";
                    builder.P.mPositiveButtonListener = new PermissionRetryListener(SavedFragment.this);
                    builder.P.mNegativeButtonText = "Setting";
                    builder.P.mNegativeButtonListener = new OpenSettingsListener(SavedFragment.this);

                    builder.create().show();

                }
            }
        };

        // Registers the permission request launcher; this must happen before the fragment is created.
        o_2 registryProvider = new o_2(this);
        if (i > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same holder is passed to both the registration and permissionLauncher, so both refer
        // to one shared reference.
        AtomicReference launcherReference = new AtomicReference<>();
        p_2 registration = new p_2(this, registryProvider, launcherReference, contract, resultCallback);
        if (i >= 0) {
            registration.a();
        } else {
            a0.add(registration);
        }
        permissionLauncher = new q_2(launcherReference);
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Below API 23 permissions are not requested at runtime, so the directory is read straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            new LoadSavedTask().execute();
        } else {
            boolean hasPermissions = true;
            // Every permission must be granted. If any one is missing, the whole set is requested,
            // unless it was refused already, and loading then waits for the result callback.
            for (String str : PermissionConstants.permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), str) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                }
            }
            // For example, with one permission granted and one missing, the whole set is requested
            // unless it was refused before, and nothing loads now. After a refusal, neither a
            // request nor a load happens and the grid keeps its previous contents.
            if (!hasPermissions && !permissionRefused) {
                permissionLauncher.launch(PermissionConstants.permissions);
            }
            if (hasPermissions) {
                new LoadSavedTask().execute();
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanvevan.amoledwallpapers.R.layout.saved_fragment, container, false);
        this.recyclerView = view.findViewById(com.lanvevan.amoledwallpapers.R.id.rv_wall);
        this.emptyView = view.findViewById(com.lanvevan.amoledwallpapers.R.id.image_view_empty);
        this.progressBar = view.findViewById(com.lanvevan.amoledwallpapers.R.id.pb_wall);

        getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        this.layoutManager = gridLayoutManager;

        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.layoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                // Same span rule as the latest grid: the slot one past the last item gets span mSpanCount,
                // and each file gets span 1.
                return i == SavedFragment.this.adapter.items.size() ? SavedFragment.this.layoutManager.mSpanCount : 1;
            }
        };

        // Because the adapter holds savedWallpapers itself, the clear and addAll in onPostExecute
        // followed by notifyDataSetChanged are enough to update the grid.
        WallpaperAdapter newAdapter = new WallpaperAdapter(requireActivity(), this.savedWallpapers, new OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                Constants.wallpaperList.clear();
                Constants.wallpaperList.addAll(savedWallpapers);
                Constants.currentOffset = i;

                Intent intent = new Intent(getActivity(), FullscreenActivity.class);
                startActivity(intent);
            }
        });
        this.adapter = newAdapter;
        this.recyclerView.setAdapter(newAdapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes every item already in the menu, so this screen shows no options menu entries.
        menu.clear();
    }


    /**
     * onResume and the permission callback create a new task each time, because an AsyncTask
     * instance can execute only once.
     */
    @SuppressLint("StaticFieldLeak")
    public final class LoadSavedTask extends AsyncTask<Void, Void, Void> {
        // Matches are collected into found; onPostExecute replaces savedWallpapers with them on
        // the UI thread, where the grid reads that list.
        final ArrayList found = new ArrayList();

        @Override
        public final Void doInBackground(Void... params) {
            // Runs on a background thread. listFiles returns null when the directory is missing or
            // cannot be read, and then found stays empty and onPostExecute shows the empty view.
            File[] files = new File(Constants.getPicturesDirectory(SavedFragment.this.requireActivity())).listFiles();
            if (files != null) {
                // Files are sorted with LastModifiedFileComparator.LASTMODIFIED_REVERSE before numbering, so ids follow that order.
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                int i = 0;
                while (i < files.length) {
                    // Keeps any name containing ".jpg" anywhere, except names that contain
                    // "temp.jpg".
                    if (files[i].getName().contains(".jpg")) {
                        if (!files[i].getName().contains("temp.jpg")) {
                            WallpaperByCategoryList wallpaper = new WallpaperByCategoryList();
                            // The id comes from the position in the full sorted array, not from
                            // the count of matches. For example, [a.jpg, b.png, c.jpg] gives ids
                            // "1" and "3".
                            wallpaper.setId(String.valueOf(i + 1));
                            // The file path serves as both image and thumbnail. The remaining
                            // fields get fixed placeholder values.
                            wallpaper.setImage(files[i].getAbsolutePath());
                            wallpaper.setTag("");
                            wallpaper.setLicence("CC0");
                            wallpaper.setSources("Unknown");
                            wallpaper.setThumb(files[i].getAbsolutePath());
                            wallpaper.setAuther("Unknown");

                            found.add(wallpaper);
                        }
                    }
                    i++;
                }
            }
            return null;
        }


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The list is cleared before the matches are added, so each resume replaces the
            // previous scan instead of adding duplicates.
            ArrayList arrayList = SavedFragment.this.savedWallpapers;
            if (arrayList != null) {
                arrayList.clear();
            }
            final ArrayList target = SavedFragment.this.savedWallpapers;
            target.addAll(found);
            SavedFragment.this.adapter.notifyDataSetChanged();
            // An empty result shows the empty view and hides the grid. Otherwise the reverse
            // applies, and the progress bar hides in both cases.
            if (SavedFragment.this.savedWallpapers.size() == 0) {
                SavedFragment.this.emptyView.setVisibility(View.VISIBLE);
                SavedFragment.this.recyclerView.setVisibility(View.GONE);
            } else {
                SavedFragment.this.recyclerView.setVisibility(View.VISIBLE);
                SavedFragment.this.emptyView.setVisibility(View.GONE);
            }
            SavedFragment.this.progressBar.setVisibility(View.GONE);
        }
    }


}
