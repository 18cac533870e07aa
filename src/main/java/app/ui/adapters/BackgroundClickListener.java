/*
 * Handles a click on a background thumbnail: it saves the chosen background under the
 * clockbackground key, clears the activity's gallery flag and saves it if the flag was set, then
 * closes the activity.
 */
package app.ui.adapters;

import analogclock.digitalclock.clockwallpaper.analogee.BackGroundActivity;

import android.view.View;

import app.ui.selector.BackgroundGalleryAdapter;

public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BackgroundGalleryAdapter galleryAdapter = (BackgroundGalleryAdapter) adapter;
        BackGroundActivity activity = galleryAdapter.activity;
        // The value comes from activity.backgroundItems at the bound position, so that list must
        // match the adapter's rows index by index.
        activity.saveInt("clockbackground", activity.backgroundItems.get(position).value);
        if (activity.galleryFlag) {
            activity.galleryFlag = false;
            activity.saveBoolean("gallaryflag", activity.galleryFlag);
        }
        galleryAdapter.activity.finish();
    }
}
