package analogclock.digitalclock.clockwallpaper.analogee;

import analogclock.digitalclock.clockwallpaper.R;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial shown when a picker is left. AdHelper loads it for the screen that shows the
 * banner; show() closes that screen, after the ad when one is loaded.
 */
public class InterstitialAds {
    public static Activity activity;
    public static InterstitialAd interstitialAd;

    public static void load(final Activity activity) {
        InterstitialAds.activity = activity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.intertials_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.finish();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            activity.finish();
        }
    }
}
