package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Clicks on the digit-style screen. 0: Set, 1: the ad's background, 2: its call to action,
 * 3: its close button.
 */
public class DigitalStyleClickListener implements View.OnClickListener {
    public final DigitalStyleActivity activity;
    public final int type;

    public DigitalStyleClickListener(DigitalStyleActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The digital wallpaper reads "font" as "1".."10", in the order of the list.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("font", String.valueOf(activity.adapter.selectedPosition + 1)).apply();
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
