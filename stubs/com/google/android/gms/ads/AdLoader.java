// Stand-in for the Google Mobile Ads SDK: see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: delivers MobileAds.testNativeAd when a test set one, else reports no fill. */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored: the SDK sends it to its ad server, while this stub only hands over a
     * test's ad, the older-API one first if both are set.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            UnifiedNativeAd ad = MobileAds.testNativeAd;
            if (ad != null && builder.nativeListener != null) {
                builder.nativeListener.onUnifiedNativeAdLoaded(ad);
                if (builder.adListener != null) builder.adListener.onAdLoaded();
            } else if (MobileAds.testNewNativeAd != null && builder.newNativeListener != null) {
                builder.newNativeListener.onNativeAdLoaded(MobileAds.testNewNativeAd);
                if (builder.adListener != null) builder.adListener.onAdLoaded();
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private NativeAd.OnNativeAdLoadedListener newNativeListener;
        private AdListener adListener;

        /**
         * Both arguments are ignored here; the SDK's builder uses them to load ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.newNativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
