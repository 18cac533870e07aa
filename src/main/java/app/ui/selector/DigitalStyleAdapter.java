/*
 * Digital style picker adapter: a click stores the value at that position in the activity's styles
 * list through saveIntPreference under the digitalstyle key, then finishes the
 * DigitalStyleActivity.
 */
package app.ui.selector;

import analogclock.digitalclock.clockwallpaper.analogee.DigitalStyleActivity;

import android.content.Context;
import android.view.View;

import app.ui.adapters.ImageGridAdapter;

import java.util.ArrayList;

public class DigitalStyleAdapter extends ImageGridAdapter {
    public final DigitalStyleActivity activity;

    public DigitalStyleAdapter(DigitalStyleActivity activity, ArrayList items, Context context) {
        super(items, context);
        this.activity = activity;

    }

    @Override
    public void onItemClick(int position, View view) {
        activity.saveIntPreference("digitalstyle", activity.styles.get(position).value);
        activity.finish();

    }
}
