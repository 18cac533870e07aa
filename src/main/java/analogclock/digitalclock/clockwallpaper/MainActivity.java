/*
 * Runs the home screen: it starts ad and push setup, loads a native ad into a frame and an
 * interstitial, bounces the analog and digital buttons, and routes taps to the clock screens, a
 * rating dialog, a house-ads screen and the policy page. Opening a clock screen also tries an ad:
 * the loaded interstitial first, then a cached in-house ad, and otherwise an in-house fetch.
 * isPaused is true from a pause until the next resume, and the interstitial reloads after each
 * close.
 */
package analogclock.digitalclock.clockwallpaper;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;
import analogclock.digitalclock.clockwallpaper.digital.SettingsActivity;
import analogclock.digitalclock.clockwallpaper.houseAdd.HouseAds;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import resource.ids.flags.ResourceFlags;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import lib.config.ads.AdSettings;
import lib.push.PushNotifications;

import sdk.android.kit.core.AdsInitializer;

import app.ads.AdFailedListener;
import app.ads.NativeAdLoadedListener;
import app.ads.interstitial.InHouseAdFetcher;

public class MainActivity extends AppCompatActivity {

    public FrameLayout nativeAdContainer;
    public InterstitialAd interstitialAd;
    public ImageView digitalButton, analogButton;
    public LinearLayout rateButton, moreButton, privacyButton;
    /**
     * False only between onCreate or onResume and the next pause, stop or destroy; the analog
     * handler checks it before showing the interstitial.
     */
    public boolean isPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_main);

        isPaused = false;

        AdsInitializer.initialize(this, new AdSettings());
        ResourceFlags.enabled = true;
        FirebaseAnalytics.getInstance(this);

        // Initialize and register for push notifications.
        PushNotifications.Builder pushBuilder = PushNotifications.startInit(this);
        pushBuilder.displayOptionCarryOver = false;
        pushBuilder.displayOption = PushNotifications.DisplayType.Notification;
        pushBuilder.unsubscribeWhenDisabled = true;
        // Keep the previous builder's display option when it is carried over.
        PushNotifications.Builder previousBuilder = PushNotifications.currentBuilder;
        // Only the previous builder's flag matters here; this builder's flag was just set to
        // false, so a later run of this code will not copy its option.
        if (previousBuilder.displayOptionCarryOver) {
            pushBuilder.displayOption = previousBuilder.displayOption;
        }
        PushNotifications.currentBuilder = pushBuilder;
        PushNotifications.Builder initBuilder = PushNotifications.currentBuilder;
        // The context is taken out and the field cleared, so the stored builder no longer holds
        // the context.
        Context pushContext = initBuilder.context;
        initBuilder.context = null;
        try {
            // Without GET_META_DATA, metaData comes back null.
            Bundle metaData = pushContext.getPackageManager().getApplicationInfo(pushContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the manifest has no meta-data, metaData is null and this line throws
            // NullPointerException, which the catch below swallows, so push init is skipped.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // The stored project number carries a four-character prefix.
            String googleProjectNumber = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            PushNotifications.init(pushContext, googleProjectNumber, appId);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        loadInterstitialAd();
        nativeAdContainer = findViewById(R.id.frm_add);

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, nativeAdContainer));
        // Native ad request: the loaded ad goes to the listener built with this activity and
        // nativeAdContainer, and failures go to AdFailedListener.
        builder.withAdListener(new AdFailedListener()).build().loadAd(new AdRequest.Builder().build());

        digitalButton = findViewById(R.id.Digital);
        analogButton = findViewById(R.id.Alalog);
        rateButton = findViewById(R.id.RateApp);
        moreButton = findViewById(R.id.more_btn);
        privacyButton = findViewById(R.id.privacy_btn);

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Decay 0.2 and frequency 20 give a fast wobble that settles near 1; see
        // DampedCosineInterpolator.
        final DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        digitalButton.startAnimation(myAnim);
        analogButton.startAnimation(myAnim);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View dialogView = getLayoutInflater().inflate(R.layout.rate_dialog, null);
                final ImageView dialogRateButton = dialogView.findViewById(R.id.rate);
                final ImageView dialogExitButton = dialogView.findViewById(R.id.exit_btn);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(dialogView);
                builder.setCancelable(true);


                final AlertDialog dialog = builder.create();
                // A transparent window background lets the inflated layout draw its own background
                // instead of the default dialog panel.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();
                dialogRateButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        final String appPackageName = MainActivity.this.getPackageName();
                        dialog.dismiss();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException e) {
                            // Reached when no app handles the market scheme; the same package page
                            // then opens in a browser instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
                dialogExitButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });


        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, HouseAds.class);
                startActivity(intent);
                finish();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Policy.class);
                startActivity(intent);
            }
        });

        analogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AnalogMain.class);
                startActivity(intent);

                try {
                    // Ad order: the interstitial if it is loaded and isPaused is false; else
                    // InterstitialAdHome when an in-house response is cached; else start an
                    // in-house fetch. Exceptions are swallowed, and the clock screen was already
                    // started above.
                    if (interstitialAd != null && interstitialAd.isLoaded() && !isPaused) {
                        interstitialAd.show();
                    } else if (InHouseAdFetcher.response != null) {
                        Intent adIntent = new Intent(getApplicationContext(), InterstitialAdHome.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        adIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(adIntent);
                    } else {
                        new InHouseAdFetcher(getApplicationContext()).fetchAds();
                    }
                } catch (Exception e) {
                }
            }
        });


        digitalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
                try {
                    // Same order as the analog handler, except that isPaused is not checked;
                    // exceptions are logged rather than silently dropped.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else if (InHouseAdFetcher.response != null) {
                        Intent adIntent = new Intent(getApplicationContext(), InterstitialAdHome.class);
                        adIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(adIntent);
                    } else {
                        new InHouseAdFetcher(getApplicationContext()).fetchAds();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close home: it opens HouseAds with CLEAR_TOP, which removes
        // activities above an existing HouseAds instance, and finishes this one.
        Intent i = new Intent(MainActivity.this, HouseAds.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onDestroy() {
        isPaused = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after super; onStop and onDestroy set the same value, so any of the three marks the
        // screen as not in front.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the bounce restarts every time the screen
        // comes back to front.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        digitalButton.startAnimation(myAnim);
        analogButton.startAnimation(myAnim);
        isPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isPaused = true;
    }

    /**
     * Replaces interstitialAd with a new instance and starts loading it; only onAdClosed acts, and
     * the other callbacks are empty.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertials_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Reloads the same instance after each close, so the next clock-button tap can
                // find isLoaded true again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    /**
     * Maps animation progress t in [0,1] to 1 - e^(-t/decay)·cos(frequency·t): it starts at 0,
     * swings above and below 1, and settles near 1 as the exponential dies out.
     */
    public class DampedCosineInterpolator implements Interpolator {
        public double decay = 1.0;
        public double frequency = 10.0;


        public DampedCosineInterpolator(double decay, double frequency) {
            this.decay = decay;
            this.frequency = frequency;
        }


        @Override
        public float getInterpolation(float input) {
            // With decay 0.2 and frequency 20: t=0 gives 1 - 1·1 = 0; t=π/20≈0.157 gives cos=-1
            // and e^-0.785≈0.456, so 1.456 (overshoot); t=1 gives 1 - 0.0067·0.408 ≈ 0.997.
            return (float) (Math.pow(Math.E, -input / decay) * -1 * (Math
                    .cos(frequency * input)) + 1);
        }
    }
}
