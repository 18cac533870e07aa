package app.ads;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.analogee.InterstitialAds;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ads for the picker screens: an adaptive banner as wide as the screen in the given container, and
 * the interstitial that InterstitialAds.show() offers when the screen is left.
 */
public class AdHelper {

    public static void loadAd(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_fb));
        container.addView(adView);

        // Banner width in dp: the screen's width, truncated.
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationBannerAdSizeWithWidth(activity, adWidth));
        adView.loadAd(new AdRequest.Builder().build());

        InterstitialAds.load(activity);
    }

    public static void showBanner(Activity activity, FrameLayout container) {
        loadAd(activity, container);
    }

    public static void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView view) {
        NativeAdManager.populateAdView(ad, view);
    }
}
