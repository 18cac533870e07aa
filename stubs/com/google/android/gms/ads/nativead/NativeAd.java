// Stand-in for the Google Mobile Ads SDK: see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A native ad of the newer native API: the same assets as UnifiedNativeAd. Only a test builds one. */
public class NativeAd extends UnifiedNativeAd {
    public NativeAd(String headline, String body, String callToAction) {
        super(headline, body, callToAction);
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
