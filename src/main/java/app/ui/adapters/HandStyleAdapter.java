/*
 * Abstract RecyclerView adapter that shows one item_showimage cell per HandStyleHolder, using
 * getStyle() as the drawable resource id. Each bind sets a new HandStyleClickListener for that
 * position. The listener casts this adapter to HandStyleGalleryAdapter, so that subclass is the
 * one whose clicks can be handled.
 */
package app.ui.adapters;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.HandStyleHolder;

import java.util.ArrayList;

public abstract class HandStyleAdapter extends RecyclerView.Adapter<HandStyleAdapter.HandStyleViewHolder> {
    public ArrayList<HandStyleHolder> items;

    public HandStyleAdapter(ArrayList<HandStyleHolder> items, Context context) {
        this.items = items;
    }

    @NonNull
    @Override
    public HandStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HandStyleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_showimage, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull HandStyleViewHolder holder, int position) {

        holder.image.setImageResource((items.get(position)).getStyle());
        // The position is captured at bind time, so if items are inserted or removed without a
        // rebind, a click acts on the old index.
        holder.image.setOnClickListener(new HandStyleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HandStyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public HandStyleViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.ivShowImage);
        }
    }
}
