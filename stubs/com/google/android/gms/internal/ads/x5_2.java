// Stand-in for the ad SDK's app-open ad (obfuscated com.google.android.gms.internal.ads.x5_2): a load
// ends in onAdFailedToLoad unless a test set a fill (MobileAds.setTestFill); show() opens and then
// closes it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

import request.LoadRequest;

public class x5_2 {
    /** The ad unit the last load asked for. */
    public static String lastAdUnitId;
    private AdListener listener;

    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        lastAdUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isTestFill()) callback.onAdLoaded(new x5_2());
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

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(x5_2 ad);

        public abstract void onAdFailedToLoad(int errorCode);
    }
}
