/*
 * Shows a full-screen in-house interstitial ad. On creation the activity inflates its layout and
 * starts LoadAdTask, which parses the cached JSON response held by InHouseAdFetcher, drops ads for
 * apps already installed or without an image, and picks one at random. The chosen ad's id and link
 * go into the activity fields adId and adUrl, which the image click handler reads later, while
 * Glide loads the picture behind an animated placeholder. trackAd posts type "2" when an ad is
 * displayed and "1" when its image is tapped; with no cached response or no usable ad, the
 * activity finishes.
 */
package analogclock.digitalclock.clockwallpaper.ad;

import app.ads.interstitial.InHouseAdFetcher;
import app.ads.interstitial.InterstitialErrorListener;
import app.ads.interstitial.InterstitialImageListener;
import app.ads.interstitial.InterstitialRequest;
import app.ads.interstitial.InterstitialResponseListener;

import analogclock.digitalclock.clockwallpaper.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdHome extends Activity {

    public ImageView closeButton;
    public ImageView adImage;
    public ImageView privacyButton;
    /**
     * Link of the chosen ad; stays null until doInBackground picks one.
     */
    public String adUrl = null;
    /**
     * Id of the chosen ad, written on the worker thread and later read by trackAd calls on the UI
     * thread.
     */
    public int adId;

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread between them.
     */
    public class LoadAdTask extends AsyncTask<String, Void, Void> {
        public String responseData = null;
        /**
         * Stays null when no ad qualifies, which makes onPostExecute close the activity.
         */
        public String bannerUrl = null;
        public InterstitialAdHome home = InterstitialAdHome.this;
        public ProgressDialog progressDialog = new ProgressDialog(InterstitialAdHome.this);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Copies the shared response once, so parsing works on the value present when the task
            // started.
            responseData = InHouseAdFetcher.response;

            progressDialog.setMessage(getResources().getString(R.string.loadingads));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Cancelling the task sends control to onCancelled instead of onPostExecute.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });

        }

        @Override
        public Void doInBackground(String... params) {
            if (responseData != null) {
                try {
                    JSONObject resObject = new JSONObject(responseData);
                    // A missing "data" key yields null here, so the length call throws, the catch
                    // below swallows it, and bannerUrl stays null.
                    JSONArray adArray = resObject.optJSONArray("data");
                    ArrayList<Integer> adIds = new ArrayList<>();
                    ArrayList<String> adImages = new ArrayList<>();
                    ArrayList<String> adUrls = new ArrayList<>();
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        // Skip ads for apps that are already installed
                        if (!isPackageInstalled(adObject.optString("package_name"))) {
                            String adImg = adObject.optString("ad_image");

                            // optString returns an empty string for a missing key and the text
                            // "null" for a JSON null, so both are excluded.
                            if (adImg != null && !adImg.isEmpty() && !adImg.equals("null")) {
                                // The three lists grow together, so one index refers to the same
                                // ad in each.
                                adIds.add(adObject.optInt("id"));
                                adImages.add(adImg);
                                adUrls.add(adObject.optString("url"));
                            }
                        }
                    }

                    if (adImages.size() > 0) {
                        // With 3 usable ads, nextInt(3) returns 0, 1 or 2, and that index is read
                        // from all three lists.
                        int randomNumber = new Random().nextInt(adImages.size());
                        adId = adIds.get(randomNumber);
                        bannerUrl = adImages.get(randomNumber);
                        adUrl = adUrls.get(randomNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Without a cached response the task is cancelled, so onCancelled dismisses the
                // dialog and the activity closes.
                this.cancel(true);
                InterstitialAdHome.this.finish();
            }
            return null;
        }

        @Override
        public void onCancelled() {
            progressDialog.dismiss();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();

            if (bannerUrl != null) {
                // Records the display before the image has finished loading.
                trackAd(InterstitialAdHome.this, adId, "2");
                try {
                    // Three frames of 60 ms each, looping because one-shot is turned off, serve as
                    // the loading placeholder.
                    AnimationDrawable frameAnimation = new AnimationDrawable();
                    frameAnimation.addFrame(getResources().getDrawable(R.drawable.annione), 60);
                    frameAnimation.addFrame(getResources().getDrawable(R.drawable.annitwo), 60);
                    frameAnimation.addFrame(getResources().getDrawable(R.drawable.annithree), 60);

                    frameAnimation.start();
                    frameAnimation.setOneShot(false);

                    // If the download fails, the first animation frame is shown in its place.
                    RequestBuilder<Drawable> imageRequest = Glide.with(getApplicationContext())
                                    .load(bannerUrl)
                                    .placeholder(frameAnimation)
                                    .centerCrop()
                                    .error(R.drawable.annione);
                    imageRequest.listener(new InterstitialImageListener(this));
                    imageRequest.into(adImage);
                } catch (Resources.NotFoundException e) {
                    Log.d("exception", "" + e);
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    Log.d("exception", "" + e);

                } catch (NullPointerException e) {
                    Log.d("exception", "" + e);
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.d("exception", "" + e);
                    e.printStackTrace();
                }

            } else {
                // No ad was chosen, so there is nothing to show.
                InterstitialAdHome.this.finish();
            }
        }
    }

    /**
     * Builds a new Volley queue for each call and posts the ad id and event type; the response and
     * error listeners both receive the activity.
     */
    public static void trackAd(InterstitialAdHome home, int adId, String type) {
        Volley.newRequestQueue(home.getApplicationContext()).add(new InterstitialRequest(
                home,
                Request.Method.POST,
                "https://publisher.example/add-click",
                new InterstitialResponseListener(home),
                new InterstitialErrorListener(home),
                adId,
                type));
    }

    @SuppressLint("WrongConstant")
    public boolean isPackageInstalled(String packagename) {
        boolean isInstalled = false;
        try {
            // Succeeds only if the package manager resolves the name; NameNotFoundException leaves
            // the result false.
            getApplicationContext().getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_interstitial);

        closeButton = (ImageView) findViewById(R.id.close);
        adImage = (ImageView) findViewById(R.id.image);
        privacyButton = (ImageView) findViewById(R.id.privacy);

        try {
            // onPostExecute runs later on the UI thread, after this method has already found
            // adImage.
            new LoadAdTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before the link is opened, so it is counted even if
                // opening fails.
                trackAd(InterstitialAdHome.this, adId, "1");
                try {
                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                    openUrlIntent.setData(Uri.parse(adUrl));
                    // The ad link opens in whatever app handles ACTION_VIEW, then the interstitial
                    // closes; any exception is caught and the activity stays open.
                    startActivity(openUrlIntent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        privacyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://publisher.example/application/privacy_policy.html"));
                // The interstitial stays open behind the privacy page.
                startActivity(privacyIntent);
            }
        });


    }


}
