/*
 * Shows the wallpapers held in Constants.wallpaperList as swipeable full-screen pages, starting at
 * Constants.currentOffset, and lets the user set, share, save, favorite, delete or browse the tags
 * of the page shown. Each action button stores its code in pendingAction, checks storage
 * permission, and then calls handleWallpaperAction. That method fills currentBitmap, through Glide
 * for "http" images or by decoding the local file otherwise, and passes it to setAsWallpaper,
 * shareImage or SaveImageTask. When permission is missing, hasStoragePermission starts the
 * request, and the result callback re-runs pendingAction once it is granted. currentIndex, kept in
 * step by the pager listener, picks the item that every action works on. Favorites are rows of a
 * "favorite" SQLite table, and ads are chosen from Constants.adsModel and released in onDestroy.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import adapter.WallpaperAdapter;

import app.core2.FavoritesDatabase;
import app.core2.InterstitialAdManager;
import app.core2.NativeAdPopulator;
import app.core2.OnItemClickListener;
import app.core2.PermissionConstants;

import callback.ApiResponseCallback;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.n30;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.w90;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.nex3z.flowlayout.FlowLayout;

import androidx.appcompat.app.AppCompatActivity;

import h6.d3_2;
import h6.e3_2;
import h6.g0_2;
import h6.p_2;
import h6.v3_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import api.ApiClient;
import api.ApiService;

public class FullscreenActivity extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Filled by handleWallpaperAction just before each action; setAsWallpaper, shareImage and
     * SaveImageTask read it, so they must only run after it holds the bitmap of the current item.
     */
    public Bitmap currentBitmap;
    /**
     * Set by the button listeners before the permission check, so the permission callback can run
     * the same action after the user grants access.
     */
    public int pendingAction = 0; // 1: SET_AS, 2: SHARE, 3: SAVE

    public ViewPager wallpaperPager;
    public WallpaperPagerAdapter pagerAdapter;
    public KProgressHUD progressDialog;
    public Button deleteButton;
    public Button setAsButton;
    public Button saveButton;
    public Button shareButton;
    public Button tagButton;
    public LikeButton likeButton;
    public Toolbar toolbar;
    public FlowLayout tagsLayout;
    public LinearLayout adsBannerLayout;
    public com.google.android.gms.ads.AdView admobBanner;
    public NativeAd nativeAd;
    public AdView facebookBannerAd;

    /**
     * Position in Constants.wallpaperList of the page on screen; it starts at
     * Constants.currentOffset and then follows onPageSelected, and every action and favorite
     * lookup indexes the list with it.
     */
    public int currentIndex;
    public FavoritesDatabase favoritesHelper;

    /**
     * Registered as a field initializer so it exists before the activity is started, which result
     * launchers require; the key is built from the next local request code so each registration is
     * distinct.
     */
    public final ActivityResultLauncher permissionLauncher = mActivityResultRegistry.register(
            "activity_rq#" + mNextLocalRequestCode.getAndIncrement(),
            this,
            new ActivityResultContracts.RequestMultiplePermissions(),
            new PermissionHost() {
                @Override
                public final void onActivityResult(Object result) {
                    // RequestMultiplePermissions delivers a map from each permission name to a
                    // Boolean telling whether it was granted.
                    Map grants = (Map) result;
                    // Only the first name in PermissionConstants.permissions decides the outcome;
                    // Boolean.TRUE.equals treats a missing entry (null) as a denial.
                    if (Boolean.TRUE.equals(grants.get(PermissionConstants.permissions[0]))) {
                        // Re-runs the action the user asked for before the prompt appeared, using
                        // the code saved in pendingAction.
                        handleWallpaperAction(pendingAction);
                        Toast.makeText(FullscreenActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FullscreenActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FullscreenActivity.this);
                        // The dialog is built by filling the builder's AlertParams directly
                        // instead of calling the builder's setters.
                        AlertController.AlertParams params = builder.P;
                        params.mTitle = "Allow permission";
                        params.mMessage = "Using this " + getString(R.string.app_name) + " app storage permission is required.\nPlease allow permission.";
                        // Not cancelable, so the user has to pick one of the two buttons.
                        params.mCancelable = false;
                        params.mNegativeButtonText = "OK";
                        // Both listeners receive this PermissionHost, whose activity field lets
                        // them reach the activity.
                        params.mNegativeButtonListener = new RetryPermissionListener(this);
                        params.mPositiveButtonText = "Setting";
                        params.mPositiveButtonListener = new OpenSettingsListener(this);
                        builder.create().show();
                    }
                }
            }
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);

        // Initialize Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_details);
        toolbar.setTitle("");
        // The toolbar becomes the action bar so the home arrow is routed to onOptionsItemSelected.
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        favoritesHelper = new FavoritesDatabase(this);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Adjust Toolbar Layout Params
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // A raw pixel count, not dp, so the gap is the same number of pixels on every screen
        // density.
        layoutParams.topMargin = 90;
        toolbar.setLayoutParams(layoutParams);

        // Initialize UI components
        shareButton = findViewById(R.id.fab_share);
        setAsButton = findViewById(R.id.fab_set_as_wallpaper);
        saveButton = findViewById(R.id.fab_save);
        RelativeLayout parentLayout = findViewById(R.id.rl);
        likeButton = findViewById(R.id.button_wall_fav);
        deleteButton = findViewById(R.id.buttonDelete);
        tagButton = findViewById(R.id.buttonTag);
        tagsLayout = findViewById(R.id.flowTags);

        wallpaperPager = (ViewPager) findViewById(R.id.vp_wall_details);
        // The adapter reads Constants.wallpaperList directly, so it must be attached after that
        // list is filled.
        pagerAdapter = new WallpaperPagerAdapter();
        wallpaperPager.setAdapter(this.pagerAdapter);

        // Set current page
        if (Constants.wallpaperList.size() > Constants.currentOffset) {
            wallpaperPager.setCurrentItem(Constants.currentOffset);
        }
        currentIndex = Constants.currentOffset;

        // Check if current wallpaper is online
        try {
            if (Constants.wallpaperList.size() > Constants.currentOffset) {
                // Items whose image string contains "http" are online wallpapers that can be liked
                // and tagged; other items are local file paths that can only be deleted.
                if (Constants.wallpaperList.get(Constants.currentOffset).getImage().contains("http")) {
                    likeButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                    tagButton.setVisibility(View.VISIBLE);
                } else {
                    likeButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.VISIBLE);
                    tagButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize progress dialog
        progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // mLabelText may be null, so the text is kept in mLabel as well and written to the view
        // only when the view exists.
        KProgressHUD.ProgressDialog hudDialog = progressDialog.mProgressDialog;
        hudDialog.mLabel = "Please wait";
        TextView labelView = hudDialog.mLabelText;
        if (labelView != null) {
            labelView.setText("Please wait");
            hudDialog.mLabelText.setVisibility(View.VISIBLE);
        }
        // Not cancelable, so the wait spinner stays up until the code dismisses it after a load,
        // save or failure.
        hudDialog.setCancelable(false);
        hudDialog.setOnCancelListener(null);
        progressDialog.mAnimateSpeed = 2;
        progressDialog.mDimAmount = 0.5f;

        // currentIndex must already be set, because updateLikeState reads the item at that
        // position.
        updateLikeState();

        // ViewPager page change listener
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                // Must come first: updateLikeState and the tag code below both read the item at
                // currentIndex.
                currentIndex = position;
                // Hides the tag list that belongs to the previous page.
                tagsLayout.setVisibility(View.GONE);
                updateLikeState();

                // A blank tag string hides the tag button. Otherwise the string is split on
                // commas; for example "dark, space" gives "dark" and " space", because trim only
                // applies to the whole string.
                if (Constants.wallpaperList.get(currentIndex).getTag().trim().equals("")) {
                    tagButton.setVisibility(View.GONE);
                } else {
                    String[] tags = Constants.wallpaperList.get(currentIndex).getTag().trim().split(",");
                    if (tags.length > 0) {
                        tagButton.setVisibility(View.VISIBLE);
                    } else {
                        tagButton.setVisibility(View.GONE);
                    }
                    // The chips are rebuilt for the new page now, so the list is already current
                    // when the user opens it.
                    tagsLayout.removeAllViews();
                    for (String tag : tags) {
                        TextView textView = createTagView(tag);
                        tagsLayout.addView(textView);
                    }
                }
            }
        };
        // Adds the listener straight to the pager's list, creating the list if needed, which has
        // the same effect as addOnPageChangeListener.
        if (wallpaperPager.mOnPageChangeListeners == null) {
            wallpaperPager.mOnPageChangeListeners = new ArrayList<>();
        }
        wallpaperPager.mOnPageChangeListeners.add(pageChangeListener);

        // Button Click Listeners
        setAsButton.setOnClickListener(v -> {
            // Guards against an empty list, where get(currentIndex) would throw.
            if (Constants.wallpaperList.size() > 0) {
                pendingAction = 1;
                // Below Android M there are no runtime permissions, so the action runs at once.
                // Otherwise hasStoragePermission returns false after launching the prompt, and the
                // launcher callback continues with pendingAction.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission(this)) {
                    handleWallpaperAction(1);
                }
            } else {
                Toast.makeText(FullscreenActivity.this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });

        shareButton.setOnClickListener(view -> {
            if (Constants.wallpaperList.size() > 0) {
                pendingAction = 2;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission(this)) {
                    handleWallpaperAction(2);
                }
            } else {
                Toast.makeText(FullscreenActivity.this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });

        saveButton.setOnClickListener(view -> {
            if (Constants.wallpaperList.size() > 0) {
                // Saving is offered only for online images; a local path means the file is already
                // on the device.
                if (Constants.wallpaperList.get(currentIndex).getImage().contains("http")) {
                    pendingAction = 3;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission(this)) {
                        handleWallpaperAction(3);
                    }
                } else {
                    Toast.makeText(this, "Image already saved in device", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });

        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The row copies the model's fields and is keyed by the wallpaper id in _id, which
                // updateLikeState and unLiked look up.
                com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList item = Constants.wallpaperList.get(currentIndex);
                ContentValues values = new ContentValues();
                values.put("_id", item.getId());
                values.put("image", item.getImage());
                values.put("thumb", item.getThumb());
                values.put("tag", item.getTag());
                values.put("auther", item.getAuther());
                values.put("sources", item.getSources());
                values.put("licence", item.getLicence());
                // Each like and unlike opens its own writable database and closes it right after
                // the single write.
                SQLiteDatabase db = favoritesHelper.openHelper.getWritableDatabase();
                db.insert("favorite", null, values);
                db.close();
            }

            @Override
            public void unLiked(LikeButton button) {
                SQLiteDatabase db = favoritesHelper.openHelper.getWritableDatabase();
                // Removes the row whose _id matches the item on the current page.
                db.delete("favorite", "_id = ?", new String[]{Constants.wallpaperList.get(currentIndex).getId()});
                db.close();
            }
        });

        deleteButton.setOnClickListener(view -> {
            if (Constants.wallpaperList.size() > 0) {
                // Uses the same custom layout as showMessageDialog, here with both buttons visible
                // and a native ad slot that slides up.
                Dialog dialog = new Dialog(FullscreenActivity.this, R.style.UploadDialog);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.custom_dialog_layout);
                dialog.setCancelable(false);
                dialog.show();

                TextView description = dialog.findViewById(R.id.textViewDescription);
                Button noButton = dialog.findViewById(R.id.btnNegative);
                Button yesButton = dialog.findViewById(R.id.btnPositive);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                LinearLayout adsBanner = dialog.findViewById(R.id.linearAdsBanner);
                adsBanner.startAnimation(animation);
                // Fills the dialog's ad slot, or hides the slot when ads are off or there is no
                // network.
                loadNativeAd(adsBanner);

                description.setText("You want to delete this image?");
                yesButton.setText("Delete");
                noButton.setText("Cancel");

                dialog.findViewById(R.id.linearCloseDialog).setOnClickListener(new CloseDialogClickListener(dialog));
                yesButton.setOnClickListener(new ImageDeleteListener(FullscreenActivity.this, dialog));
                noButton.setOnClickListener(new DismissClickListener(dialog));
            } else {
                Toast.makeText(FullscreenActivity.this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });

        // Toggles the tag list; each time it opens, the chips are rebuilt from the current item's
        // tag string.
        tagButton.setOnClickListener(view -> {
            if (tagsLayout.getVisibility() == View.VISIBLE) {
                tagsLayout.setVisibility(View.GONE);
            } else {
                tagsLayout.setVisibility(View.VISIBLE);
                String[] tags = Constants.wallpaperList.get(currentIndex).getTag().trim().split(",");
                tagsLayout.removeAllViews();
                for (String tag : tags) {
                    TextView textView = createTagView(tag);
                    tagsLayout.addView(textView);
                }
            }
        });

        // Ads Handling
        adsBannerLayout = findViewById(R.id.linearAdsBanner);
        // Banners load only with a network connection and an enabled ads model; add_status picks
        // AdMob or Facebook, and any other value leaves the slot empty.
        if (Constants.isNetworkAvailable(this) && Constants.adsModel != null && Constants.adsModel.isStatus()) {
            if (Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                try {
                    loadAdmobBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constants.adsModel.getDataModel().getAdd_status().equals("facebook")) {
                try {
                    if (Constants.isNetworkAvailable(FullscreenActivity.this)) {
                        facebookBannerAd = new AdView(FullscreenActivity.this,
                                Constants.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                        // The Facebook banner is added to the slot before loading, and is kept in
                        // a field so onDestroy can release it.
                        adsBannerLayout.addView(facebookBannerAd);
                        facebookBannerAd.loadAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // API call with the id of the opened wallpaper
        ApiClient.getClient().create(ApiService.class).viewWallpaper(Constants.wallpaperList.get(Constants.currentOffset).getId())
                .enqueue(new ApiResponseCallback());
    }

    /**
     * Runs action 1 (set as wallpaper), 2 (share) or 3 (save) on the item at currentIndex. It
     * first brings that item's image into currentBitmap: asynchronously through Glide for online
     * images, or synchronously with BitmapFactory for local paths. It then dispatches the action.
     * For set and share, the spinner is closed before the chooser opens. For save, the spinner
     * stays up until SaveImageTask finishes.
     */
    public final void handleWallpaperAction(int action) {
        // Shows the spinner only once, even if an earlier action left it on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.mProgressDialog.show();
        }

        if (Constants.wallpaperList.get(currentIndex).getImage().contains("http")) {
            // Builds a Bitmap-typed Glide request for the URL, the same request
            // Glide.with(this).asBitmap().load(url) would make.
            RequestManager requestManager = com.bumptech.glide.Glide.get(this).requestManagerRetriever.get(this);
            RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                    .apply(RequestManager.DECODE_TYPE_BITMAP)
                    .load(Constants.wallpaperList.get(currentIndex).getImage());
            // Glide calls these target methods on the main thread, so they can touch views and
            // dialogs directly.
            requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Object resource) {
                            currentBitmap = (Bitmap) resource;
                            if (action == 1) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                setAsWallpaper();
                            } else if (action == 2) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                shareImage();
                            } else if (action == 3) {
                                // <id>.jpg in the pictures directory is the name this check uses
                                // to decide whether the wallpaper was saved before.
                                File imageFile = new File(Constants.getPicturesDirectory(FullscreenActivity.this), Constants.wallpaperList.get(currentIndex).getId() + ".jpg");

                                if (!imageFile.exists()) {
                                    // The task reads currentBitmap and currentIndex when it runs,
                                    // so both must still describe this item.
                                    new SaveImageTask().execute(new String[0]);
                                } else {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(FullscreenActivity.this, "Already saved this wallpaper", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Skips the dialog when the activity is closing, because a dialog
                            // cannot be shown on a finishing window.
                            if (!isFinishing()) {
                                showMessageDialog(FullscreenActivity.this, "Something went wrong. Please try again.");
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }
                    }, requestBuilder);
        } else {
            // decodeFile returns null for a file it cannot read. setAsWallpaper checks for null
            // and shows a message, while shareImage ends up in its catch block.
            currentBitmap = BitmapFactory.decodeFile(Constants.wallpaperList.get(currentIndex).getImage());

            if (action == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                setAsWallpaper();
            } else if (action == 2) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                shareImage();
            } else if (action == 3) {
                File imageFile = new File(Constants.getPicturesDirectory(FullscreenActivity.this), Constants.wallpaperList.get(currentIndex).getId() + ".jpg");

                if (!imageFile.exists()) {
                    new SaveImageTask().execute(new String[0]);
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(FullscreenActivity.this, "Already saved this wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Counts rows in "favorite" whose _id equals the current item's id, and marks the like button
     * when at least one exists. The database is closed after each lookup, and a null database
     * leaves the button unliked.
     */
    public final void updateLikeState() {
        String id = Constants.wallpaperList.get(currentIndex).getId();
        SQLiteDatabase readableDatabase = favoritesHelper.openHelper.getReadableDatabase();
        boolean isFavorite = false;
        if (readableDatabase != null) {
            Cursor cursor = readableDatabase.rawQuery("select * from favorite where _id = ?",
                    new String[]{String.valueOf(id)});
            int count = cursor.getCount();
            cursor.close();
            readableDatabase.close();
            if (count > 0) {
                isFavorite = true;
            }
        }
        likeButton.setLiked(Boolean.valueOf(isFavorite));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forwards the activity's resume to the AdMob banner, which needs the lifecycle calls to
        // manage its refreshes.
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner before the activity pauses.
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases each ad that was created; any of them may be null when its network was not
        // chosen or nothing loaded.
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        // Only the most recent native ad is held here, because loadNativeAd destroys the previous
        // one when a new one arrives.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows an information dialog with one "Ok" button. It uses the same layout as the delete
     * dialog, but hides the negative button and adds a native ad to the slot.
     */
    public final void showMessageDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.UploadDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setCancelable(false);
        dialog.show();

        TextView description = dialog.findViewById(R.id.textViewDescription);
        Button noButton = dialog.findViewById(R.id.btnNegative);
        Button yesButton = dialog.findViewById(R.id.btnPositive);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        LinearLayout adsBanner = dialog.findViewById(R.id.linearAdsBanner);
        adsBanner.startAnimation(animation);
        loadNativeAd(adsBanner);

        noButton.setVisibility(View.GONE);
        description.setText(message);
        yesButton.setText("Ok");
        noButton.setText("No");

        dialog.findViewById(R.id.linearCloseDialog).setOnClickListener(new CloseDialogClickListener(dialog));
        // The Ok button and the close area both receive the dialog, so they can dismiss it.
        yesButton.setOnClickListener(new PositiveClickListener(dialog));
        noButton.setOnClickListener(new DismissClickListener(dialog));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also closes the tag list or
        // shows the interstitial before finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The permission-result callback; the retry and settings buttons reach the activity through it.
     */
    public abstract class PermissionHost implements ActivityResultCallback {
        public final FullscreenActivity activity = FullscreenActivity.this;
    }

    /**
     * Provides one ImageView page per entry of Constants.wallpaperList. The ImageView itself
     * serves as the page key that destroyItem removes.
     */
    public final class WallpaperPagerAdapter extends PagerAdapter {
        public final LayoutInflater inflater = getLayoutInflater();
        public final FullscreenActivity activity = FullscreenActivity.this;

        @Override
        public final int getCount() {
            // The count is read live from the shared list, so PagerAdapter requires
            // notifyDataSetChanged whenever that list changes size.
            return Constants.wallpaperList.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(activity);
            // CENTER_CROP fills the page and cuts off whatever overflows, instead of leaving bars.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new HideViewClickListener(this));
            WallpaperAdapter.loadImage(imageView, Constants.wallpaperList.get(position).getImage());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Writes currentBitmap as a JPEG on a background thread, then reports the result on the UI
     * thread. The inner class keeps a reference to the activity, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public final class SaveImageTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                OutputStream fos;
                Uri image_uri = null;

                // From Android Q, the image goes through MediaStore into Pictures/<app name>, with
                // the id as display name and image/jpeg as type. Before Q, it is written directly
                // as <id>.jpg in Constants.getPicturesDirectory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String fileName = Constants.wallpaperList.get(currentIndex).getId();
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name));
                    image_uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    fos = resolver.openOutputStream(image_uri);
                } else {
                    String fileName = Constants.wallpaperList.get(currentIndex).getId() + ".jpg";
                    File imageFile = new File(Constants.getPicturesDirectory(FullscreenActivity.this), fileName);
                    image_uri = Uri.fromFile(imageFile);
                    fos = new FileOutputStream(imageFile);
                }

                // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
                currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                // Finds a file path for the media scanner: the "_data" column when the URI can be
                // queried, otherwise the URI's own path.
                String[] locationDir = new String[1];
                Cursor cursor = getContentResolver().query(image_uri, null, null, null, null);
                if (cursor == null) {
                    locationDir[0] = image_uri.getPath();
                } else {
                    cursor.moveToFirst();
                    locationDir[0] = cursor.getString(cursor.getColumnIndex("_data"));
                    cursor.close();
                }
                // The scan makes the new image appear in gallery apps; MediaScanListener receives
                // the completion.
                MediaScannerConnection.scanFile(FullscreenActivity.this, locationDir, null, new MediaScanListener());
                // A URI string means success. Any exception above skips this line and returns
                // null.
                return image_uri.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // null tells onPostExecute that nothing was saved.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after the write, closing the wait dialog that
            // handleWallpaperAction opened, and tells whether the image was saved.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!isFinishing()) {
                showMessageDialog(FullscreenActivity.this, s != null ? "Image Saved Successfully" : "Something went wrong. Please try again.");
            }
        }
    }

    /**
     * Converts with TypedValue unit 1 (COMPLEX_UNIT_DIP) and the screen's metrics; for example, 16
     * at density 2.0 gives 32.0, and callers cast the result to int.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    /**
     * Builds a white, padded chip for one tag. Tapping it closes the tag list and opens
     * SearchWallActivity for that tag.
     */
    public final TextView createTagView(String tag) {
        TextView textView = new TextView(this);
        // Kept in its own variable because the click listener below captures it.
        String badgeText = tag;
        textView.setText(badgeText);
        // -1 is the int value of Color.WHITE (0xFFFFFFFF).
        textView.setTextColor(-1);
        textView.setTextSize(2, 16.0f);
        textView.setPadding((int) dpToPx(16.0f), (int) dpToPx(8.0f), (int) dpToPx(16.0f), (int) dpToPx(8.0f));
        textView.setBackgroundResource(R.drawable.label_bg);

        textView.setOnClickListener(v -> {
            if (tagsLayout.getVisibility() == View.VISIBLE) {
                tagsLayout.setVisibility(View.GONE);
            }
            // The tag reaches the search screen through Constants.selectedCategoryId, set before the
            // activity starts.
            Constants.selectedCategoryId = badgeText;
            startActivity(new Intent(FullscreenActivity.this, SearchWallActivity.class));
        });

        return textView;
    }

    /**
     * Loads an AdMob native ad into the given slot when the network is up, ads are enabled and
     * add_status is "admob". It builds a loader for the admob_native unit, adds a listener that
     * shows the ad and an AdLoadListener, and then requests the ad. A failure at any builder step
     * is logged and loading goes on. When the network is down or ads are off, the slot is hidden.
     */
    public final void loadNativeAd(LinearLayout adsBanner) {
        if (Constants.isNetworkAvailable(this) && Constants.adsModel != null && Constants.adsModel.isStatus()) {
            if (Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                String admobNativeId = Constants.adsModel.getDataModel().getAdmob_native();
                h6.n_2 clientFactory = p_2.f.b;
                o00 adapterCreator = new o00();
                g0_2 loaderBuilder = (g0_2) new h6.j_2(clientFactory, this, admobNativeId, adapterCreator).d(this, false);

                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(m30 loadedAd) {
                        // Only one native ad is held at a time, so the old one is destroyed before
                        // it is replaced.
                        NativeAd previousAd = FullscreenActivity.this.nativeAd;
                        if (previousAd != null) {
                            previousAd.destroy();
                        }
                        FullscreenActivity.this.nativeAd = loadedAd;
                        try {
                            // The ad is inflated into the ad_unified layout, filled by
                            // NativeAdPopulator, and then replaces anything already in the slot.
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                            NativeAdPopulator.populate(loadedAd, adView);
                            adsBanner.removeAllViews();
                            adsBanner.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Each builder call can throw RemoteException; it is logged so the remaining steps
                // still run.
                try {
                    loaderBuilder.i2(new n30(loadedListener));
                } catch (RemoteException e) {
                    w90.h("Failed to add google native ad listener", e);
                }

                AdLoadListener adListener = new AdLoadListener();
                try {
                    loaderBuilder.k2(new v3_2(adListener));
                } catch (RemoteException e) {
                    w90.h("Failed to set AdListener.", e);
                }

                AdLoader loader;
                try {
                    loader = new AdLoader(this, loaderBuilder.a());
                } catch (RemoteException e) {
                    w90.e("Failed to build AdLoader.", e);
                    // The catch still assigns a loader, so loadAd below always has one to call.
                    loader = new AdLoader(this, new d3_2(new e3_2()));
                }
                loader.loadAd(new AdRequest(new AdRequest.Builder()));
            }
            // For statuses other than "admob", the slot stays visible but no ad is loaded into it.
            return;
        }
        adsBanner.setVisibility(View.GONE);
    }

    /**
     * Replaces the content of the activity's banner slot with an adaptive AdMob banner as wide as
     * the screen in dp. For example, 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    public final void loadAdmobBanner() {
        // Clears the slot first so a repeated call does not stack banners.
        adsBannerLayout.removeAllViews();

        if (Constants.isNetworkAvailable(FullscreenActivity.this)) {
            admobBanner = new com.google.android.gms.ads.AdView(FullscreenActivity.this);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FullscreenActivity.this, (int) (outMetrics.widthPixels / outMetrics.density));
            admobBanner.setAdSize(adSize);
            admobBanner.setAdUnitId(Constants.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adsBannerLayout.addView(admobBanner);
            admobBanner.loadAd(adRequest);
        }
    }

    /**
     * Writes currentBitmap to temp.jpg in the app files directory at JPEG quality 99. It turns the
     * file into a content URI through FileProvider and opens an ATTACH_DATA chooser so the user
     * can pick the app that sets the wallpaper. A null bitmap shows an error dialog instead.
     */
    public final void setAsWallpaper() {
        if (currentBitmap != null) {
            try {
                File tempImageFile = new File(Constants.getAppFilesDirectory(this), "temp.jpg");
                // The same file name is reused on every call, so the previous copy is removed
                // before writing.
                if (tempImageFile.exists()) {
                    tempImageFile.delete();
                }

                FileOutputStream fos;
                File apkStorePath = new File(Constants.getAppFilesDirectory(this), "temp.jpg");

                try {
                    fos = new FileOutputStream(apkStorePath);
                    currentBitmap.compress(Bitmap.CompressFormat.JPEG, 99, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The package name is used as the authority, so a FileProvider declared with that
                // authority has to cover this directory, or getUriForFile throws and the outer
                // catch logs it.
                Uri uriAppPath = FileProvider.getPathStrategy(this, getPackageName())
                        .getUriForFile(apkStorePath);

                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(uriAppPath, "image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", "image/*");
                // The read grant lets the chosen app open the content URI without any storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(intent, "Set As"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!this.isFinishing()) {
            showMessageDialog(this, "Something went wrong. Please try again.");
        }
    }

    /**
     * Writes currentBitmap to Image_temp.jpg at quality 100, scans it, and opens a SEND chooser
     * with the file's FileProvider URI as EXTRA_STREAM. Any failure, including a null bitmap, ends
     * in the catch, which logs it and shows an error dialog.
     */
    public final void shareImage() {
        try {
            File tempImageFile = new File(Constants.getAppFilesDirectory(this), "Image_temp" + ".jpg");
            if (tempImageFile.exists()) {
                tempImageFile.delete();
            }

            FileOutputStream fos;
            File apkStorePath = new File(Constants.getAppFilesDirectory(this), "Image_temp" + ".jpg");
            fos = new FileOutputStream(apkStorePath);
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Lets the media scanner index the temporary copy; MediaScanListener receives the
            // completion.
            MediaScannerConnection.scanFile(this, new String[]{apkStorePath.toString()}, null, new MediaScanListener());

            Uri uriAppPath = FileProvider.getPathStrategy(this, getPackageName())
                    .getUriForFile(apkStorePath);

            Intent share = new Intent();
            share.setAction("android.intent.action.SEND");
            share.setDataAndType(uriAppPath, "image/*");
            // Subject and text are sent empty, so receiving apps get only the image.
            share.putExtra("android.intent.extra.SUBJECT", "");
            share.putExtra("android.intent.extra.TEXT", "");
            share.putExtra("android.intent.extra.STREAM", uriAppPath);

            // The read and write grants let the receiving app open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(Intent.createChooser(share,
                    getResources().getString(R.string.share_image)));
        } catch (Exception e) {
            e.printStackTrace();
            // Such as a local file that could not be decoded: the user is told, as setAsWallpaper does.
            if (!isFinishing()) {
                showMessageDialog(this, "Something went wrong. Please try again.");
            }
        }
    }

    /**
     * Checks each permission in PermissionConstants.permissions. If any is missing, it launches
     * the request for the whole array and returns false, so the caller waits for the launcher
     * callback to run pendingAction. It returns true only when every permission is already
     * granted.
     */
    public static boolean hasStoragePermission(final FullscreenActivity activity) {
        boolean ret = true;
        boolean allGranted = true;

        for (String per : PermissionConstants.permissions) {
            int permission = ContextCompat.checkSelfPermission(activity, per);
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (permission != 0) {
                allGranted = false;
            }
        }

        if (!allGranted) {
            activity.permissionLauncher.launch(PermissionConstants.permissions);
            ret = false;
        }
        return ret;
    }

    @Override
    public final void onBackPressed() {
        // The first back press closes an open tag list; otherwise an interstitial is shown, and
        // its callback finishes the activity.
        if (tagsLayout.getVisibility() == View.VISIBLE) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            InterstitialAdManager interstitialAdManager = new InterstitialAdManager(this);
            interstitialAdManager.showAd(this, new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    finish();
                }
            }, -1);
        }
    }
}
