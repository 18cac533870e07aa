/*
 * Receives each loaded native ad, makes it the one ad held in NativeAdManager.nativeAd, inflates a
 * new ad view from the unifiednativead layout, fills it through NativeAdManager.populateAdView and
 * swaps it into the given container.
 */
package app.ads;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final FrameLayout container;
    public final Context      context;

    public NativeAdLoadedListener(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    //Loaded UnifiedNativeAd
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        //Destroying Existing Ad
        if (NativeAdManager.nativeAd != null)
            NativeAdManager.nativeAd.destroy();
        NativeAdManager.nativeAd = unifiedNativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.unifiednativead, null);
        NativeAdManager.populateAdView(unifiedNativeAd, adView);
        // Clearing the container first keeps a single ad view in it, so repeated loads replace the
        // old view instead of stacking views.
        container.removeAllViews();
        container.addView(adView);
    }
}
