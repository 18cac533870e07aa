/*
 * Volley string request for an interstitial ad whose form fields are built from the ad id, the ad
 * type and the package name of the InterstitialAdHome it carries.
 */
package app.ads.interstitial;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class InterstitialRequest extends StringRequest {
    public final InterstitialAdHome home;
    public final int adsId;
    public final String adType;


    public InterstitialRequest(InterstitialAdHome home, int method, String url, Response.Listener listener,
                               Response.ErrorListener errorListener, int adsId, String adType) {
        super(method, url, listener, errorListener);
        this.home = home;
        this.adsId = adsId;
        this.adType = adType;

    }


    @Override
    public Map<String, String> getParams() {
        // Volley reads getParams when it encodes the body of a POST or PUT request; a fixed
        // ad_type of "1" is sent alongside the three caller-derived values.
        Map<String, String> params = new HashMap<>();
        params.put("ads_id", String.valueOf(adsId));
        params.put("type", adType);
        params.put("app_package_name", home.getPackageName());
        params.put("ad_type", "1");
        return params;
    }
}
