/*
 * Click listener that passes a cell click, with the position captured at bind time, to the
 * adapter's onItemClick.
 */
package app.ui.adapters;

import android.view.View;

public class ImageItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;

    public ImageItemClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
