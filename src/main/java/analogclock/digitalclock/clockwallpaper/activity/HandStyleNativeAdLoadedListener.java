package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows the native ad the ad SDK delivered in the screen's slot, keeping one live ad in
 * activity.nativeAd.
 */
public class HandStyleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final HandStyleActivity activity;
    /** The entry of SplashActivity.adsDataList the load was made for. */
    public final int index;
    public final FrameLayout frameLayout;

    public HandStyleNativeAdLoadedListener(HandStyleActivity activity, int index, FrameLayout frameLayout) {
        this.activity = activity;
        this.index = index;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        NativeAdView nativeAdView = DigitalStyleNativeAdLoadedListener.adView(activity, nativeAd);
        nativeAdView.findViewById(R.id.close).setOnClickListener(new HandStyleClickListener(activity, 3));
        nativeAdView.setNativeAd(nativeAd);
        // A shown ad counts towards the entry's frequency, as the cross-promotion ad does.
        MyApplication.handStyleNativeAdCount += 1;
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
