/*
 * Shows a grid of promoted apps and an exit dialog that can hold a native ad. onCreate starts an
 * AdMob native ad request, passing this activity to both listeners, and runs LoadAdsTask. That
 * task fetches a JSON feed over HTTP on a background thread, keeps only entries for apps not
 * installed that have a usable image, and on the main thread shows them in a three-column grid.
 * Back presses open showExitDialog, which embeds nativeAd when it is set and offers leaving or
 * returning to MainActivity. onDestroy releases the native ad.
 */
package analogclock.digitalclock.clockwallpaper.houseAdd;

import app.ads.AdHelper;
import app.ads.core.house.HouseAdItem;
import app.ads.core.house.HouseAdsAdapter;
import app.ads.core.house.AdLoadListener;
import app.ads.core.house.NativeAdLoadedListener;
import app.ads.core.house.StreamReader;

import analogclock.digitalclock.clockwallpaper.MainActivity;
import analogclock.digitalclock.clockwallpaper.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseAds extends AppCompatActivity {

    public ImageView backImage;
    public RecyclerView recyclerView;
    /**
     * Read by showExitDialog and destroyed in onDestroy; stays null until something assigns it.
     */
    public UnifiedNativeAd nativeAd;
    public FrameLayout adContainer;



    public String adsUrl= "https://houseads.example/in-house-ads";

    /**
     * Filled by LoadAdsTask on its background thread and handed to the adapter only in
     * onPostExecute, after filling ends.
     */
    public ArrayList<HouseAdItem> adItems= new ArrayList<HouseAdItem>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_ads);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            Window window = getWindow();
            // Letting the window draw system bar backgrounds and clearing the translucent flag
            // lets the status bar take a solid colour from the theme.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

        backImage = findViewById(R.id.img_backk);
        recyclerView = findViewById(R.id.rv);


        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));


        // The load finishes asynchronously, so nativeAd can still be null when the exit dialog
        // first opens.
        builder.withAdListener(new AdLoadListener(this)).build().loadAd(new AdRequest.Builder().build());

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back image goes through the same exit dialog as the system back
                // button.
                onBackPressed();
            }
        });
        new LoadAdsTask().execute();




    }

    @SuppressLint("WrongConstant")
    public boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity directly; only the
        // dialog buttons call finish.
        showExitDialog();


    }

    @Override
    public void onDestroy() {

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }


    public class LoadAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {


            StreamReader reader = new StreamReader();
            String jsonStr = null;
            // Making a request to url and getting response

            try {
                URL url = new URL(adsUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");

                InputStream is = new BufferedInputStream(urlConnection.getInputStream());

                jsonStr = reader.readString(is);
                urlConnection.disconnect();
            } catch (Exception e ) {
            }

            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Each element of the "data" array must be an object with package_name,
                    // single_image and url fields; id is optional.
                    JSONArray adArray = jsonObject.optJSONArray("data");

                    for(int i=0 ; i<adArray.length(); i++){

                        JSONObject adObject = adArray.getJSONObject(i);

                        String packageName = adObject.optString("package_name");

                        // Apps already installed on the device are not promoted.
                        if(isPackageInstalled(packageName)){
                            continue;
                        }

                        // optString returns an empty string for a missing key, and a JSON null can
                        // come back as the text "null", so both cases are skipped below.
                        String image = adObject.optString("single_image");

                        if(image == null){
                            continue;
                        }


                        if(image.isEmpty()){
                            continue;
                        }


                        if(image.equals("null")){
                            continue;
                        }

                        HouseAdItem adItem = new HouseAdItem();

                        adItem.image = image;

                        adItem.id = adObject.optString("id");

                        // getString throws when url is missing, which ends the loop through the
                        // catch below and keeps only the items added before that entry.
                        adItem.url = adObject.getString("url");

                        adItems.add(adItem);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Three columns; the application context is used for both the layout manager and the
            // adapter.
            RecyclerView.LayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerView.setLayoutManager(manager);
            HouseAdsAdapter adapter = new HouseAdsAdapter(getApplicationContext(), adItems);
            recyclerView.setAdapter(adapter);

        }
    }



    public void showExitDialog(){

        View dialogLayout = getLayoutInflater().inflate(R.layout.exit_dilog, null);
        final LinearLayout exit = (LinearLayout) dialogLayout.findViewById(R.id.exit);
        final LinearLayout notNow = (LinearLayout) dialogLayout.findViewById(R.id.notnow);


        adContainer = (FrameLayout) dialogLayout.findViewById(R.id.frm_adds);



        AlertDialog.Builder builder  = new AlertDialog.Builder(this);


        builder.setView(dialogLayout);

        // A cancelable dialog dismissed by back or an outside tap leaves the user on this screen.
        builder.setCancelable(true);


        final AlertDialog dialog = builder.create();


        // A transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // show the loaded native ad inside the dialog

        if (nativeAd != null) {


            try {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unifiednativead, null);
                AdHelper.populateNativeAdView(nativeAd, adView);
                // Clearing the container first keeps one ad view in the frame; if populating
                // fails, the dialog still opens without an ad.
                adContainer.removeAllViews();
                adContainer.addView(adView);

            } catch (Exception e){

            }
        }



        // Showing a dialog on an activity that is finishing can throw a window token error, so it
        // is skipped then.
        if (!isFinishing())
            dialog.show();


        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finish();

            }
        });

        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Not now returns to MainActivity and finishes this screen, so back from there
                // does not come here.
                Intent intent = new Intent(HouseAds.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }
}
