// Stand-in for the ad SDK's app-open ad: a load ends in onAdFailedToLoad unless a test set a fill
// (MobileAds.setTestFill); show() opens and then closes it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    /** The ad unit the last load asked for. */
    public static String lastAdUnitId;
    private AdListener listener;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        lastAdUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isTestFill()) callback.onAdLoaded(new AppOpenAd());
            else callback.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        MobileAds.shownAds++;
        if (listener == null) return;
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(int errorCode);
    }
}
