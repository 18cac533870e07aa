/*
 * Same flow as DigitalStyleActivity, but for clock hand sets: it reuses the activity_digital_style
 * layout, relabels the title "Hands" and fills the grid with HandStyleImageData entries. The
 * native ad slot is driven by the enabled "handstyle_screen_native_ad" entry in
 * SplashActivity.adsDataList, capped by the static MyApplication.handStyleNativeAdCount, and shows
 * either a cross-promotion card through showNativeAd or an ad unit loaded into
 * HandStyleNativeAdLoadedListener. onDestroy releases any stored native ad.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import adlistener.ScreenAdListener;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.HandStyleImageData;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public class HandStyleActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public NativeAd nativeAd;
    public StyleAdapter adapter;
    public final ArrayList imageList = new ArrayList<>();
    /**
     * Registered at field initialisation, before the activity starts; it passes 14 to
     * ActivityResultHandler where DigitalStyleActivity passes 12.
     */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 14));

    /**
     * Shows the cross-promotion card from SplashActivity.nativeAdsData in the placeholder and
     * bumps the hand-style show counter, which is kept apart from the digit-style counter so each
     * screen has its own cap.
     */
    public final void showNativeAd(FrameLayout frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_unified, null);
        Glide.with(this).load(SplashActivity.nativeAdsData.getAdAppIcon()).into((AppCompatImageView) nativeAdView.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_headline)).setText(SplashActivity.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) nativeAdView.findViewById(R.id.ad_body)).setText(SplashActivity.nativeAdsData.getAdBody());
        ((AppCompatButton) nativeAdView.findViewById(R.id.ad_call_to_action)).setText(SplashActivity.nativeAdsData.getAdCallToActionText());
        nativeAdView.findViewById(R.id.bg).setVisibility(View.VISIBLE);
        // Cases 1, 2 and 3 of HandStyleClickListener for background, call-to-action and close;
        // case 0 is the set button.
        nativeAdView.findViewById(R.id.bg).setOnClickListener(new HandStyleClickListener(this, 1));
        nativeAdView.findViewById(R.id.ad_call_to_action).setOnClickListener(new HandStyleClickListener(this, 2));
        nativeAdView.findViewById(R.id.close).setOnClickListener(new HandStyleClickListener(this, 3));
        MyApplication.handStyleNativeAdCount += 1;
        // Removes any earlier child before adding, so repeated calls leave one card.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_digital_style);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // Every matching enabled entry is acted on, since the loop has no break.
        for (int i = 0; i < SplashActivity.adsDataList.size(); i++) {
            if (SplashActivity.adsDataList.get(i).getAdsName().equals("handstyle_screen_native_ad") && SplashActivity.adsDataList.get(i).isEnableAds()) {
                // For example, with frequency 3 the cross-promotion card shows on three visits,
                // and from the fourth the slot is invisible until the process restarts and the
                // static count goes back to its initial value.
                if (SplashActivity.adsDataList.get(i).getFrequency() > MyApplication.handStyleNativeAdCount) {
                    if (SplashActivity.adsDataList.get(i).getPublishers().equals("cross_promotion")) {
                        showNativeAd(frameLayout);
                    } else if (SplashActivity.adsDataList.get(i).getPublishers().equals("ad_unit")) {
                        // Falls back to the native_ad_unit_id string resource when the entry has
                        // no id of its own.
                        AdLoader.Builder builder = new AdLoader.Builder(this, SplashActivity.adsDataList.get(i).getIdAds() != null ? SplashActivity.adsDataList.get(i).getIdAds() : getString(R.string.native_ad_unit_id));
                        // Case 6 of ScreenAdListener, distinct from the 5 used by
                        // DigitalStyleActivity.
                        builder.withAdListener(new ScreenAdListener(this, 6, frameLayout));
                        builder.forNativeAd(new HandStyleNativeAdLoadedListener(this, i, frameLayout));
                        builder.build().loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    // INVISIBLE keeps the area reserved but blank.
                    frameLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        MyApplication.activityOpenCount += 1;
        findViewById(R.id.setBtn).setOnClickListener(new HandStyleClickListener(this, 0));
        ((TextView) findViewById(R.id.tv_style_name)).setText("Hands");
        ((RecyclerView) findViewById(R.id.rv_style)).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((RecyclerView) findViewById(R.id.rv_style)).setHasFixedSize(true);
        // Mode 1 here, where the digit screen passes 0, over the same list type.
        StyleAdapter styleAdapter = new StyleAdapter(this, imageList, 1);
        adapter = styleAdapter;
        ((RecyclerView) findViewById(R.id.rv_style)).setAdapter(styleAdapter);
        // Each entry takes hour, minute and second hand drawables, then a scale drawable, then a
        // flag.
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_1, R.drawable.minute_hand_1, R.drawable.second_hand_1, R.drawable.scale_1, true));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_2, R.drawable.minute_hand_2, R.drawable.second_hand_2, R.drawable.scale_2, false));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_3, R.drawable.minute_hand_3, R.drawable.second_hand_3, R.drawable.scale_3, false));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_4, R.drawable.minute_hand_4, R.drawable.second_hand_4, R.drawable.scale_4, false));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_5, R.drawable.minute_hand_5, R.drawable.second_hand_5, R.drawable.scale_5, false));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_6, R.drawable.minute_hand_6, R.drawable.second_hand_6, R.drawable.scale_6, true));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_7, R.drawable.minute_hand_7, R.drawable.second_hand_7, R.drawable.scale_7, true));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_8, R.drawable.minute_hand_8, R.drawable.second_hand_8, R.drawable.scale_8, true));
        imageList.add(new HandStyleImageData(R.drawable.hours_hand_9, R.drawable.minute_hand_9, R.drawable.second_hand_9, R.drawable.scale_9, true));
        // The last set uses the unnumbered hand drawables with analog_clock_background as its
        // scale.
        imageList.add(new HandStyleImageData(R.drawable.hours_hand, R.drawable.minute_hand, R.drawable.second_hand, R.drawable.analog_clock_background, true));
    }

    @Override
    public final void onDestroy() {
        // Read into a local so the null check and destroy() see the same value; released before
        // super.onDestroy().
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }
}
