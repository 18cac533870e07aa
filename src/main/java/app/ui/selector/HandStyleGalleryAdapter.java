/*
 * Concrete HandStyleAdapter that carries the HandStyleActivity, which HandStyleClickListener
 * reaches by casting the adapter so it can save the picked style and finish.
 */
package app.ui.selector;

import app.ui.adapters.HandStyleAdapter;

import analogclock.digitalclock.clockwallpaper.analogee.HandStyleActivity;

import android.content.Context;

import java.util.ArrayList;

public class HandStyleGalleryAdapter extends HandStyleAdapter {
    public final HandStyleActivity activity;

    public HandStyleGalleryAdapter(HandStyleActivity activity, ArrayList items, Context context) {
        super(items, context);
        this.activity = activity;

    }
}
