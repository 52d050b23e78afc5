/*
 * Binds category items to rows inflated from item_category. Each row's name is set as text and its
 * image is loaded through WallpaperAdapter.loadImage, so it follows the same URL-or-path and
 * empty-on-failure rules. A tap calls the listener directly with the bound position, without the
 * interstitial step that the wallpaper grid uses.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WallpaperAdapter;

import app.core2.OnItemClickListener;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.model.SubCategoryList;

import java.util.List;

/**
 * The category list: each row shows the category's image and name; a tap reports the position.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public final List<SubCategoryList> items;
    public final OnItemClickListener listener;

    /**
     * Stores the raw list as is; elements must be SubCategoryList for the getters in
     * onBindViewHolder to work.
     */
    public CategoryAdapter(Activity activity, List items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).getCategory_name());
        WallpaperAdapter.loadImage(holder.image, items.get(position).getCategory_image());
        // The position is captured when the row is bound, so the listener receives the index from
        // the last bind.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_category);
            // Both ids must exist in item_category, or the matching field is null and binding
            // throws.
            name = itemView.findViewById(R.id.text_category_name);
        }
    }
}
