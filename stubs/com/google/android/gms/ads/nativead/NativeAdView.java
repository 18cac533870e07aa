// Stand-in for the Google Mobile Ads SDK: see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/** The view that holds a native ad's asset views, in the newer native API. */
public class NativeAdView extends UnifiedNativeAdView {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
