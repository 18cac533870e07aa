/*
 * Concrete BackgroundAdapter that holds the BackGroundActivity, which BackgroundClickListener
 * reaches by casting the adapter so it can save the pick and finish.
 */
package app.ui.selector;

import analogclock.digitalclock.clockwallpaper.analogee.BackGroundActivity;

import android.content.Context;

import app.ui.adapters.BackgroundAdapter;

import java.util.ArrayList;

public class BackgroundGalleryAdapter extends BackgroundAdapter {
    public final BackGroundActivity activity;

    public BackgroundGalleryAdapter(BackGroundActivity activity, ArrayList items, Context context) {
        super(items, context);
        this.activity = activity;

    }
}
