/*
 * Abstract RecyclerView adapter that shows one background_row image per IntHolder item, using the
 * holder's value as the drawable resource id. Each bind attaches a new BackgroundClickListener
 * that carries this adapter and the bound position. That listener casts the adapter to
 * BackgroundGalleryAdapter, so an adapter must be of that subclass for clicks to work.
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

public abstract class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public ArrayList<IntHolder> items;

    /**
     * Keeps the caller's list by reference, so later changes to it show up once the adapter is
     * notified.
     */
    public BackgroundAdapter(ArrayList<IntHolder> items, Context context){
        this.items = items;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.background_row, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {

        holder.image.setImageResource((items.get(position)).value);
        holder.image.setOnClickListener(new BackgroundClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.ivShowImage);
        }
    }
}
