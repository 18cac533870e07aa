// Stand-in for the Google Mobile Ads SDK (not served by any registry reached here): called members
// only. It never fills on its own: every load ends in its failure callback. Only a test's own call
// (setTestFill, testNativeAd, testNewNativeAd) makes it deliver an ad, so the app's loaded-ad code can be tried.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The error code of a load that is not filled. */
    public static final int ERROR_CODE_NO_FILL = 3;
    static boolean fill;
    /** The native ad that loads deliver; null means they fail. Set only by tests. */
    public static UnifiedNativeAd testNativeAd;
    /** How many full-screen ads (interstitial, app-open) were shown. */
    public static int shownAds;
    /** The same for the newer native API (AdLoader.Builder.forNativeAd). Set only by tests. */
    public static com.google.android.gms.ads.nativead.NativeAd testNewNativeAd;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Test hook: interstitial and banner loads succeed from now on when true. */
    public static void setTestFill(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Whether a test set a fill (read by the app-open stand-in, appopen.AppOpenAd). */
    public static boolean isTestFill() {
        return fill;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
