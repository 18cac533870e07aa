/*
 * Dial picker adapter: a click saves the chosen dial's value from the activity's dialItems list
 * under the clockdial key, then closes the ClockDialActivity.
 */
package app.ui.selector;

import analogclock.digitalclock.clockwallpaper.analogee.ClockDialActivity;

import android.content.Context;
import android.view.View;

import app.ui.adapters.ImageGridAdapter;

import java.util.ArrayList;

public class ClockDialAdapter extends ImageGridAdapter {
    public final ClockDialActivity activity;

    public ClockDialAdapter(ClockDialActivity activity, ArrayList items, Context context) {
        super(items, context);
        this.activity = activity;

    }

    @Override
    public void onItemClick(int position, View view) {
        // dialItems must match the adapter's rows index by index.
        activity.saveInt("clockdial", activity.dialItems.get(position).value);
        activity.finish();
    }
}
