/*
 * Acts on taps of the hand-style screen according to type. Saving copies the four drawable ids of
 * the selected hand set into the CLOCK_WALLPAPER preferences and closes the screen. Both ad areas
 * open the call-to-action link of the native ad data through the activity's launcher. Close only
 * hides the ad slot.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.HandStyleImageData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Clicks on the hand-style screen. 0: Set, 1: the ad's background, 2: its call to action,
 * 3: its close button.
 */
public class HandStyleClickListener implements View.OnClickListener {
    public final HandStyleActivity activity;
    public final int type;

    public HandStyleClickListener(HandStyleActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Saved where the analog wallpaper reads its hands and dial: drawable ids.
                HandStyleImageData item = (HandStyleImageData) activity.imageList.get(activity.adapter.selectedPosition);
                SharedPreferences.Editor editor = activity.getSharedPreferences("CLOCK_WALLPAPER", Context.MODE_PRIVATE).edit();
                editor.putInt("hourstyleimage", item.hourImage);
                editor.putInt("minstyleimage", item.minuteImage);
                editor.putInt("secStyleimage", item.secondImage);
                editor.putInt("clockdial", item.scaleImage);
                // commit writes synchronously, so the values are stored before finish closes the
                // screen.
                editor.commit();
                activity.finish();
                break;
            case 1:
            case 2:
                activity.launcher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivity.nativeAdsData.getAdCallToActionUrl())));
                break;
            case 3:
                activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
                break;
        }
    }
}
