package app.ads.interstitial;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the interstitial request; it logs a message built from the Volley error.
 */
public class InterstitialErrorListener implements Response.ErrorListener {


    public InterstitialErrorListener(InterstitialAdHome interstitialAdHome) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringBuilder message = new StringBuilder().append("Error While getting Interstitial Response: ");
        // error must not be null, since toString is called on it directly.
        String errorText = error.toString();
        message.append(errorText);
        Log.e("InterstitialAd", message.toString());
    }
}
