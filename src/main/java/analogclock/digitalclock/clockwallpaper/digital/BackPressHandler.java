package analogclock.digitalclock.clockwallpaper.digital;

import analogclock.digitalclock.clockwallpaper.R;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Back on the settings screen: the screen registers itself here when created, which also starts
 * loading an interstitial. Back shows that interstitial when it has loaded and closes the screen
 * once the ad is closed; otherwise it closes the screen at once.
 */
public class BackPressHandler {
    public static Activity activity;
    public static InterstitialAd interstitialAd;

    public static void register(Activity screen) {
        activity = screen;
        interstitialAd = new InterstitialAd(screen);
        interstitialAd.setAdUnitId(screen.getString(R.string.intertials_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void handleBackPress() {
        final Activity screen = activity;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    screen.finish();
                }
            });
            interstitialAd.show();
        } else {
            screen.finish();
        }
    }
}
