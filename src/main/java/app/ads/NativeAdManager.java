/*
 * Fills a native-ad view from one ad by first registering its headline, body and call-to-action
 * child views, then writing the ad's text into them, and handing the ad to the view last; nativeAd
 * holds the home screen's live ad between screens.
 */
package app.ads;

import analogclock.digitalclock.clockwallpaper.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Keeps the live native ad of the home screen and fills a unifiednativead view with an ad's assets.
 */
public final class NativeAdManager {
    public static UnifiedNativeAd nativeAd;

    /**
     * Needs a layout with a TextView for R.id.ad_headline and a Button for R.id.ad_call_to_action;
     * the casts below fail for any other view types.
     */
    public static void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // Optional assets are hidden when the ad has none.
        if (ad.getBody() == null) {
            // INVISIBLE keeps the view's space in the layout, so the other assets stay where they
            // were.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // Called after the asset views are registered, so the ad is bound with the headline, body
        // and button already known to the view.
        adView.setNativeAd(ad);
    }
}
