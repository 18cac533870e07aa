package analogclock.digitalclock.clockwallpaper.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.x5_2;

/**
 * Shows the splash app-open ad once it loads and opens the home screen when it closes; a failed
 * load opens the home screen at once. index is the adsDataList entry that asked for the ad.
 */
public class AppOpenLoadCallback extends x5_2.LoadCallback {
    public final SplashActivity activity;
    public final int index;

    public AppOpenLoadCallback(SplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAdLoaded(x5_2 ad) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.navigateToMain();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.navigateToMain();
    }
}
