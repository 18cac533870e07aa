package analogclock.digitalclock.clockwallpaper.activity;

import W1.P0_2;
import W1.v0_2;
import W1.w0_2;

import adlistener.ScreenAdListener;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.AppData;
import analogclock.digitalclock.clockwallpaper.model.ImageData;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.V6_2;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.v7;

import java.util.ArrayList;

import result.ActivityResultHandler;

/**
 * Digit-style picker. It can show a native ad in a placeholder above a staggered grid of ten
 * styles.
 */
public class DigitalStyleActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public f2.c_2 nativeAd;
    public StyleAdapter adapter;
    public final ArrayList imageList = new ArrayList<>();
    /**
     * Created in a field initializer, so it exists before onCreate runs.
     */
    public final m.d_2 launcher = o(new androidx.fragment.app.K_2(2), new ActivityResultHandler(this, 12));

    /**
     * Fills the placeholder with a cross-promotion ad built from SplashActivity.nativeAdsData. It
     * also increments the session count that the frequency check compares against.
     */
    public final void showNativeAd(FrameLayout frameLayout) {
        frameLayout.setVisibility(0);
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
        com.bumptech.glide.b_2.b(this).c(this).l(SplashActivity.nativeAdsData.getAdAppIcon()).y((AppCompatImageView) nativeAdView.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_headline)).setText(SplashActivity.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_body)).setText(SplashActivity.nativeAdsData.getAdBody());
        ((AppCompatButton) nativeAdView.findViewById(R.id.ad_call_to_action)).setText(SplashActivity.nativeAdsData.getAdCallToActionText());
        nativeAdView.findViewById(R.id.bg).setVisibility(0);
        nativeAdView.findViewById(R.id.bg).setOnClickListener(new DigitalStyleClickListener(this, 1));
        nativeAdView.findViewById(R.id.ad_call_to_action).setOnClickListener(new DigitalStyleClickListener(this, 2));
        nativeAdView.findViewById(R.id.close).setOnClickListener(new DigitalStyleClickListener(this, 3));
        MyApplication.digitStyleNativeAdCount += 1;
        // Clearing first means a second call replaces the ad instead of stacking a second one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_digital_style);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // Every enabled entry named "digitstyle_screen_native_ad" is handled. Duplicate names each
        // get their own pass.
        for (int i = 0; i < SplashActivity.adsDataList.size(); i++) {
            if (((AppData.AdsData) SplashActivity.adsDataList.get(i)).getAdsName().equals("digitstyle_screen_native_ad") && ((AppData.AdsData) SplashActivity.adsDataList.get(i)).isEnableAds()) {
                // An ad appears only while the display count is below the configured frequency.
                // With frequency 3, the fourth visit hides the placeholder.
                if (((AppData.AdsData) SplashActivity.adsDataList.get(i)).getFrequency() > MyApplication.digitStyleNativeAdCount) {
                    if (((AppData.AdsData) SplashActivity.adsDataList.get(i)).getPublishers().equals("cross_promotion")) {
                        showNativeAd(frameLayout);
                    } else if (((AppData.AdsData) SplashActivity.adsDataList.get(i)).getPublishers().equals("ad_unit")) {
                        // Falls back to the native_ad_unit_id string resource when the entry has
                        // no id.
                        Q1.c_2 builder = new Q1.c_2(this, ((AppData.AdsData) SplashActivity.adsDataList.get(i)).getIdAds() != null ? ((AppData.AdsData) SplashActivity.adsDataList.get(i)).getIdAds() : getString(R.string.native_ad_unit_id));
                        builder.b(new ScreenAdListener(this, 5, frameLayout));
                        builder.c(new DigitalStyleNativeAdLoadedListener(this, i, frameLayout));
                        Q1.d_2 adLoader = builder.a();
                        v0_2 requestBuilder = new v0_2();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        w0_2 request = new w0_2(requestBuilder);
                        Context context = adLoader.a;
                        V6_2.a(context);
                        // When both flags are on, the ad is loaded on a background executor instead of here
                        if (((Boolean) v7.c.q()).booleanValue()) {
                            if (((Boolean) W1.r_2.d.c.a(V6_2.ia)).booleanValue()) {
                                a2.b_2.b.execute(new ex(adLoader, 23, request));
                                // Skips the direct load below. Nothing follows in the loop body,
                                // so the loop moves to the next entry.
                                continue;
                            }
                        }
                        // Direct load path. A RemoteException is logged and the screen carries on
                        // without an ad.
                        try {
                            adLoader.b.a3(P0_2.a(context, request));
                        } catch (RemoteException e) {
                            a2.g_2.g("Failed to load ad.", e);
                        }
                    }
                } else {
                    // 4 is View.INVISIBLE, so the placeholder keeps its space in the layout.
                    frameLayout.setVisibility(4);
                }
            }
        }
        MyApplication.activityOpenCount += 1;
        findViewById(R.id.setBtn).setOnClickListener(new DigitalStyleClickListener(this, 0));
        ((AppCompatTextView) findViewById(R.id.tv_style_name)).setText("Digits");
        ((RecyclerView) findViewById(R.id.rv_style)).setLayoutManager(new StaggeredGridLayoutManager());
        ((RecyclerView) findViewById(R.id.rv_style)).setHasFixedSize(true);
        // The third argument is 0 here and 1 in HandStyleActivity.
        StyleAdapter styleAdapter = new StyleAdapter(this, imageList, 0);
        adapter = styleAdapter;
        ((RecyclerView) findViewById(R.id.rv_style)).setAdapter(styleAdapter);
        // Ten digit styles. The flag is true for the first entry and the last five, and false for
        // the four between.
        imageList.add(new ImageData(R.drawable.digis_9, true));
        imageList.add(new ImageData(R.drawable.digis_1, false));
        imageList.add(new ImageData(R.drawable.digis_2, false));
        imageList.add(new ImageData(R.drawable.digis_3, false));
        imageList.add(new ImageData(R.drawable.digis_4, false));
        imageList.add(new ImageData(R.drawable.digis_5, true));
        imageList.add(new ImageData(R.drawable.digis_6, true));
        imageList.add(new ImageData(R.drawable.digis_7, true));
        imageList.add(new ImageData(R.drawable.digis_8, true));
        imageList.add(new ImageData(R.drawable.digis_10, true));
    }

    @Override
    public final void onDestroy() {
        // Releases the loaded native ad, if any, before the activity is torn down.
        f2.c_2 ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
        super.onDestroy();
    }
}
