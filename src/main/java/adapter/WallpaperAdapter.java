/*
 * Binds a list of wallpaper items to grid cells inflated from item_wallpaper. onBindViewHolder
 * loads each item's getThumb() into the cell's image through the static loadImage. It also sets a
 * click handler that builds a new InterstitialAdManager and hands it the listener and the bound
 * position. CategoryAdapter uses loadImage too, so a change to it affects both grids. The adapter
 * keeps the list it was given and reads it on every call, so callers that change that list must
 * notify the adapter themselves.
 */
package adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.InterstitialAdManager;
import app.core2.OnItemClickListener;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;

import java.util.List;

/**
 * The wallpaper grid of every screen (latest, search, category, favorites, saved): each cell shows
 * the item's thumbnail (server URL or local file path); a tap goes through the interstitial
 * manager to the listener with the item's position.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final Activity activity;
    public final List<WallpaperByCategoryList> items;
    public final OnItemClickListener listener;

    /**
     * Takes a raw List and stores it as is. Its elements must be WallpaperByCategoryList, or
     * onBindViewHolder's get(position).getThumb() fails with a ClassCastException.
     */
    public WallpaperAdapter(Activity activity, List items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        loadImage(holder.image, items.get(position).getThumb());
        // The position is captured at bind time. Each tap makes a fresh InterstitialAdManager and
        // passes it the listener, so the adapter never calls the listener itself.
        holder.itemView.setOnClickListener(v -> new InterstitialAdManager(activity).showAd(activity, listener, position));
    }

    /**
     * Loads an http URL or a local file path into the view; a failed load leaves it empty.
     */
    public static void loadImage(ImageView view, String source) {
        // Cleared first so a recycled cell does not keep the previous item's picture while the new
        // one loads, or after a failed load.
        view.setImageDrawable(null);
        RequestManager requestManager = com.bumptech.glide.Glide.get(view.getContext()).requestManagerRetriever.get(view.getContext());
        // Builds the request by hand with the bitmap decode option applied before load, so the
        // target below receives a Bitmap.
        RequestBuilder<Bitmap> requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                .apply(RequestManager.DECODE_TYPE_BITMAP)
                .load(source);
        // Only success changes the view; failure and clearing leave it empty, as set above.
        requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Object resource) {
                // The resource arrives as Object and is cast back, matching the Bitmap request
                // built above.
                view.setImageBitmap((Bitmap) resource);
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        }, requestBuilder);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            // item_wallpaper must contain an ImageView with id image_wallpaper; otherwise image is
            // null and loadImage throws on its first call.
            image = itemView.findViewById(R.id.image_wallpaper);
        }
    }
}
