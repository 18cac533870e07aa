/*
 * Adapts the given list to a grid. Each bind loads the entry's image with Glide and sets a fresh
 * click listener for that entry, so a recycled cell shows and opens only the entry it was last
 * bound to.
 */
package app.ads.core.house;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of house ads: each cell shows the entry's image and opens its url when tapped.
 */
public class HouseAdsAdapter extends RecyclerView.Adapter<HouseAdsAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<HouseAdItem> items;

    /**
     * The list is stored, not copied; later changes to it show only after the adapter is notified.
     */
    public HouseAdsAdapter(Context context, ArrayList<HouseAdItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so the layout's parameters apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.house_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener keeps this position's entry; rebinding the cell replaces the
        // listener with one for the new entry.
        final HouseAdItem item = items.get(position);
        // Glide drops an earlier request on the same ImageView, so a recycled cell does not end up
        // with the previous entry's image.
        Glide.with(context).load(item.image).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                // The adapter holds the application context, which needs a new task to start from.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws ActivityNotFoundException when no app handles the url.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            // house_ad_item must hold an ImageView with id house_ad_image.
            image = (ImageView) view.findViewById(R.id.house_ad_image);
        }
    }
}
