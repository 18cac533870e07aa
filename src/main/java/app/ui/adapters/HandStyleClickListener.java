/*
 * Applies a picked hand style. It copies the style image, hour, minute and second values of the
 * chosen HandStyleHolder into the HandStyleActivity's selected fields, saves each value under its
 * own key, then finishes the activity.
 */
package app.ui.adapters;

import analogclock.digitalclock.clockwallpaper.analogee.HandStyleActivity;

import android.view.View;

import app.ui.selector.HandStyleGalleryAdapter;

public class HandStyleClickListener implements View.OnClickListener {
    public final HandStyleAdapter adapter;
    public final int position;

    public HandStyleClickListener(HandStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HandStyleGalleryAdapter galleryAdapter = (HandStyleGalleryAdapter) adapter;
        HandStyleActivity activity = galleryAdapter.activity;

        // Entries come from activity.handStyles at the bound position, so that list must match the
        // adapter's rows. Each field is set before its save call, which then receives the same
        // value.
        activity.selectedHandStyle = activity.handStyles.get(position).getStyle();
        activity.saveStyleInt("handstyleimage", activity.selectedHandStyle);

        activity.selectedHour = activity.handStyles.get(position).hourStyle;
        activity.saveHourInt("hourstyleimage", activity.selectedHour);

        activity.selectedMinute = activity.handStyles.get(position).minuteStyle;
        activity.saveMinuteInt("minstyleimage", activity.selectedMinute);

        activity.selectedSecond = activity.handStyles.get(position).secondStyle;
        activity.saveSecondInt("secStyleimage", activity.selectedSecond);

        activity.finish();
    }
}
