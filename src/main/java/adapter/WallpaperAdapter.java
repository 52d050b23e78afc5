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

import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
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
        holder.itemView.setOnClickListener(v -> new InterstitialAdManager(activity).showAd(activity, listener, position));
    }

    /**
     * Loads an http URL or a local file path into the view; a failed load leaves it empty.
     */
    public static void loadImage(ImageView view, String source) {
        view.setImageDrawable(null);
        o_2 requestManager = com.bumptech.glide.b_2.a(view.getContext()).m.c(view.getContext());
        n_2<Bitmap> requestBuilder = new n_2<>(requestManager.i, requestManager, Bitmap.class, requestManager.j)
                .v(o_2.s)
                .B(source);
        requestBuilder.A(new m3.c_2<Bitmap>() {
            @Override
            public void b(Object resource) {
                view.setImageBitmap((Bitmap) resource);
            }

            @Override
            public void d(Drawable drawable) {
            }

            @Override
            public void g(Drawable drawable) {
            }
        }, requestBuilder);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_wallpaper);
        }
    }
}
