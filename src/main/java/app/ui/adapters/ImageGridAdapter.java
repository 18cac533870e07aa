/*
 * Abstract RecyclerView adapter that shows one item_showimage cell per IntHolder, with the
 * holder's value as the drawable resource id. Clicks go through ImageItemClickListener to the
 * abstract onItemClick, so each subclass decides what a selection does. ClockDialAdapter and
 * DigitalStyleAdapter, for example, save a preference and close their activity.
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

import app.holder.IntHolder;

import java.util.ArrayList;

public abstract class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    public ArrayList<IntHolder> items;

    public ImageGridAdapter(ArrayList<IntHolder> items, Context context) {
        this.items = items;
    }

    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_showimage, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridViewHolder holder, int position) {

        holder.image.setImageResource((items.get(position)).value);
        holder.image.setOnClickListener(new ImageItemClickListener(this, position));
    }

    /**
     * Receives the adapter position captured at bind time and the clicked ImageView; it runs on
     * the main thread from the view's click.
     */
    public abstract void onItemClick(int position, View view);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageGridViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.ivShowImage);
        }
    }
}
