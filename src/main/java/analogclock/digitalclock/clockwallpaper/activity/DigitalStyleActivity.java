/*
 * Shows a two-column staggered grid of digit styles with a native ad slot above it. onCreate scans
 * SplashActivity.adsDataList for the enabled "digitstyle_screen_native_ad" entry. While
 * MyApplication.digitStyleNativeAdCount is below that entry's frequency, it either builds a
 * cross-promotion card from SplashActivity.nativeAdsData through showNativeAd or loads an ad unit
 * whose result goes to DigitalStyleNativeAdLoadedListener; otherwise the slot is hidden. The
 * nativeAd field is released in onDestroy.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import adlistener.ScreenAdListener;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.ImageData;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import result.ActivityResultHandler;

public class DigitalStyleActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public NativeAd nativeAd;
    public StyleAdapter adapter;
    public final ArrayList imageList = new ArrayList<>();
    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as androidx requires.
     */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 12));

    /**
     * Fills the given placeholder with a card built from the shared cross-promotion data and bumps
     * the static show counter that onCreate checks against the frequency.
     */
    public final void showNativeAd(FrameLayout frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        // Inflated without a parent; it is attached to frameLayout only at the end.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
        Glide.with(this).load(SplashActivity.nativeAdsData.getAdAppIcon()).into((AppCompatImageView) nativeAdView.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_headline)).setText(SplashActivity.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_body)).setText(SplashActivity.nativeAdsData.getAdBody());
        ((AppCompatButton) nativeAdView.findViewById(R.id.ad_call_to_action)).setText(SplashActivity.nativeAdsData.getAdCallToActionText());
        nativeAdView.findViewById(R.id.bg).setVisibility(View.VISIBLE);
        // Background, call-to-action and close use DigitalStyleClickListener cases 1, 2 and 3;
        // case 0 is the set button.
        nativeAdView.findViewById(R.id.bg).setOnClickListener(new DigitalStyleClickListener(this, 1));
        nativeAdView.findViewById(R.id.ad_call_to_action).setOnClickListener(new DigitalStyleClickListener(this, 2));
        nativeAdView.findViewById(R.id.close).setOnClickListener(new DigitalStyleClickListener(this, 3));
        // Because the counter is static, the cap holds across visits to this screen while the
        // process lives: with frequency 2 the card shows on the first two visits, and on the third
        // 2 > 2 fails and the slot goes invisible.
        MyApplication.digitStyleNativeAdCount += 1;
        // Clears any earlier child so the slot holds only one ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_digital_style);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The loop does not stop at the first match, so each enabled entry with this name acts on
        // the same placeholder.
        for (int i = 0; i < SplashActivity.adsDataList.size(); i++) {
            if (SplashActivity.adsDataList.get(i).getAdsName().equals("digitstyle_screen_native_ad") && SplashActivity.adsDataList.get(i).isEnableAds()) {
                if (SplashActivity.adsDataList.get(i).getFrequency() > MyApplication.digitStyleNativeAdCount) {
                    if (SplashActivity.adsDataList.get(i).getPublishers().equals("cross_promotion")) {
                        showNativeAd(frameLayout);
                    } else if (SplashActivity.adsDataList.get(i).getPublishers().equals("ad_unit")) {
                        // Uses the entry's own unit id, or the native_ad_unit_id string resource
                        // when the entry's id is null.
                        AdLoader.Builder builder = new AdLoader.Builder(this, SplashActivity.adsDataList.get(i).getIdAds() != null ? SplashActivity.adsDataList.get(i).getIdAds() : getString(R.string.native_ad_unit_id));
                        // Case 5 of ScreenAdListener; HandStyleActivity passes 6 for its slot.
                        builder.withAdListener(new ScreenAdListener(this, 5, frameLayout));
                        // The entry index i goes to the loaded listener along with the placeholder
                        // it should fill.
                        builder.forNativeAd(new DigitalStyleNativeAdLoadedListener(this, i, frameLayout));
                        builder.build().loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    // INVISIBLE keeps the placeholder's space in the layout.
                    frameLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        MyApplication.activityOpenCount += 1;
        findViewById(R.id.setBtn).setOnClickListener(new DigitalStyleClickListener(this, 0));
        ((AppCompatTextView) findViewById(R.id.tv_style_name)).setText("Digits");
        ((RecyclerView) findViewById(R.id.rv_style)).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((RecyclerView) findViewById(R.id.rv_style)).setHasFixedSize(true);
        // The third argument is 0 here and 1 in HandStyleActivity.
        StyleAdapter styleAdapter = new StyleAdapter(this, imageList, 0);
        adapter = styleAdapter;
        ((RecyclerView) findViewById(R.id.rv_style)).setAdapter(styleAdapter);
        // Items are added after setAdapter but still within onCreate, before the grid is first
        // laid out; digis_9 comes first and is followed by digis_1 to digis_8 and then digis_10.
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
        // Copied to a local so the null check and destroy() act on the same reference; destroy
        // runs before super.onDestroy().
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }
}
