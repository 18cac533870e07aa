/*
 * Volley success listener for the interstitial request; onResponse casts the delivered object to
 * String, so a reply of any other type throws ClassCastException.
 */
package app.ads.interstitial;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;

import com.android.volley.Response;

public class InterstitialResponseListener implements Response.Listener {
    public InterstitialResponseListener(InterstitialAdHome interstitialAdHome) {
    }

    @Override
    public void onResponse(Object response) {
        String strResponseFromInterstitial = (String) response;
    }
}
