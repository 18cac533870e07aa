/*
 * Fetches in-house ad data with one GET request on a newly created Volley request queue and keeps
 * the raw reply text in the static field response, which every instance shares. A successful reply
 * overwrites the field through storeResponse, while an error sets it to null. Readers must
 * therefore handle null both before any reply has arrived and after a failed request.
 */
package app.ads.interstitial;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class InHouseAdFetcher {
    public static String response;

    public Context context;

    public InHouseAdFetcher(Context context) {
        this.context = context;
    }

    public void fetchAds() {

        String urlToGetInterstitialAd = "https://adserver.example/in-house-ads";
        StringRequest request = new StringRequest(Request.Method.GET, urlToGetInterstitialAd,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        storeResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        response = null;
                    }
                });

        Volley.newRequestQueue(context).add(request);
    }

    public void storeResponse(String response) {
        InHouseAdFetcher.response = response;
    }
}
