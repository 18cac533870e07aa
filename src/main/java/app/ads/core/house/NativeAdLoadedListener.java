package app.ads.core.house;

import analogclock.digitalclock.clockwallpaper.houseAdd.HouseAds;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps the loaded native ad in HouseAds.nativeAd for the exit dialog, destroying the one it replaces.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HouseAds houseAds;

    public NativeAdLoadedListener(HouseAds houseAds) {
        this.houseAds = houseAds;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (houseAds.nativeAd != null)
            houseAds.nativeAd.destroy();
        houseAds.nativeAd = unifiedNativeAd;
    }
}
