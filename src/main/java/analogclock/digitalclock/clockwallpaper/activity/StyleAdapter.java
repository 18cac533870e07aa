/*
 * Binds a flat list of style items into a RecyclerView grid and tracks one selected cell. mode
 * decides how each entry is cast and which image views are filled, so the list's element type must
 * match mode or binding throws ClassCastException. A tap moves selectedPosition and rebinds every
 * cell, which repaints the highlight; the owning screen reads selectedPosition when it saves.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.HandStyleImageData;
import analogclock.digitalclock.clockwallpaper.model.ImageData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of styles: mode 0 lists digit styles (ImageData), mode 1 hand sets (HandStyleImageData).
 * A tap selects an item; the screen's Set saves selectedPosition.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleHolder> {
    public final Context context;
    /**
     * Raw list: mode 0 expects ImageData, and any other mode expects HandStyleImageData.
     */
    public final ArrayList list;
    public final int mode;
    public int selectedPosition = 0;

    public StyleAdapter(Context context, ArrayList list, int mode) {
        this.context = context;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public StyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleHolder(LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(final StyleHolder holder, int position) {
        boolean premium;
        // In mode 0 only ivStyle gets an image. The hour, minute and second views keep whatever
        // the item layout gives them.
        if (mode == 0) {
            ImageData item = (ImageData) list.get(position);
            holder.ivStyle.setImageResource(item.ivImage);
            premium = item.isPremiume;
        } else {
            HandStyleImageData item = (HandStyleImageData) list.get(position);
            holder.ivStyle.setImageResource(item.scaleImage);
            holder.ivHour.setImageResource(item.hourImage);
            holder.ivMinute.setImageResource(item.minuteImage);
            holder.ivSecond.setImageResource(item.secondImage);
            premium = item.isPremiume;
        }
        holder.ivPremium.setVisibility(premium ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(position == selectedPosition);
        // The background is set on every bind, selected or not, so a recycled holder never keeps a
        // stale accent highlight.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.colorAccent : R.color.transparent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of capturing position, which can be
                // stale after rebinding. During a pending layout it can be NO_POSITION (-1), which
                // leaves no cell highlighted.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class StyleHolder extends RecyclerView.ViewHolder {
        public final ImageView ivStyle;
        public final ImageView ivHour;
        public final ImageView ivMinute;
        public final ImageView ivSecond;
        public final ImageView ivPremium;

        public StyleHolder(View itemView) {
            super(itemView);
            ivStyle = itemView.findViewById(R.id.iv_style);
            ivHour = itemView.findViewById(R.id.iv_hour);
            ivMinute = itemView.findViewById(R.id.iv_minute);
            ivSecond = itemView.findViewById(R.id.iv_second);
            ivPremium = itemView.findViewById(R.id.iv_premium);
        }
    }
}
