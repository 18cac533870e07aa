package app.ads.core.house;

import analogclock.digitalclock.clockwallpaper.houseAdd.HouseAds;

import com.google.android.gms.ads.AdListener;

/**
 * Load events of the house-ads screen's native ad. A failure leaves HouseAds.nativeAd unset, so the
 * exit dialog opens without an ad.
 */
public class AdLoadListener extends AdListener {
    public final HouseAds houseAds;

    public AdLoadListener(HouseAds houseAds) {
        this.houseAds = houseAds;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
