// Stand-in for the Google Mobile Ads SDK: see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: empty until a load is filled (only with a test's fill), then it takes its size. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        // Only a missing size throws here; the SDK also requires the ad unit id before a load.
        if (adSize == null) throw new IllegalStateException("The ad size must be set before loadAd is called.");
        MobileAds.post(() -> {
            loaded = MobileAds.fill;
            if (loaded) {
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (adSize.getWidth() * density));
                setMinimumHeight((int) (adSize.getHeight() * density));
            }
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
        });
    }

    /**
     * This and resume do nothing here; in the SDK they pause and resume the banner's work.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loaded = false;
    }
}
