package analogclock.digitalclock.clockwallpaper.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows the splash app-open ad once it loads and opens the home screen when it closes; a failed
 * load opens the home screen at once. index is the adsDataList entry that asked for the ad.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;
    public final int index;

    public AppOpenLoadCallback(SplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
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
