package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows the native ad the ad SDK delivered in the screen's slot, keeping one live ad in
 * activity.nativeAd.
 */
public class DigitalStyleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final DigitalStyleActivity activity;
    /** The entry of SplashActivity.adsDataList the load was made for. */
    public final int index;
    public final FrameLayout frameLayout;

    public DigitalStyleNativeAdLoadedListener(DigitalStyleActivity activity, int index, FrameLayout frameLayout) {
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
        NativeAdView nativeAdView = adView(activity, nativeAd);
        nativeAdView.findViewById(R.id.close).setOnClickListener(new DigitalStyleClickListener(activity, 3));
        nativeAdView.setNativeAd(nativeAd);
        // A shown ad counts towards the entry's frequency, as the cross-promotion ad does.
        MyApplication.digitStyleNativeAdCount += 1;
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    /** The ad_unified view filled with the native ad's assets; the hand-style screen shows it too. */
    public static NativeAdView adView(Activity activity, NativeAd nativeAd) {
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        ((TextView) nativeAdView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) nativeAdView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        return nativeAdView;
    }
}
