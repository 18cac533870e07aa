package ads;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.activity.SplashActivity;
import analogclock.digitalclock.clockwallpaper.model.AppData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Ads of the other version's screens, placed by the entries of SplashActivity.adsDataList: an
 * entry names its slot (adsName) and says whether it is on and who fills it ("cross_promotion" from
 * the configuration's own ad data, "ad_unit" from the ad SDK with idAds or the app's unit id).
 */
public class AdManager {

    public static void initialize(Activity activity) {
        MobileAds.initialize(activity, status -> {
        });
    }

    /**
     * The slot shows the banner of the enabled entry named adsName, and is hidden without one. A
     * cross-promotion banner is bannerAdsData's image in the icon view, with the headline as its ad
     * label; an ad-unit banner is the ad SDK's banner, hidden again if it fails to load.
     */
    public static void showBannerAd(final Activity activity, String adsName, final FrameLayout frameLayout,
                                    AppCompatImageView icon, AppCompatTextView headline) {
        for (AppData.AdsData data : SplashActivity.adsDataList) {
            if (!data.getAdsName().equals(adsName) || !data.isEnableAds()) continue;
            if (data.getPublishers().equals("cross_promotion")) {
                frameLayout.setVisibility(View.VISIBLE);
                Glide.with(activity).load(SplashActivity.bannerAdsData.getAdMedia()).into(icon);
                frameLayout.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(SplashActivity.bannerAdsData.getAdCallToActionUrl()))));
                return;
            } else if (data.getPublishers().equals("ad_unit")) {
                frameLayout.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                headline.setVisibility(View.GONE);
                AdView adView = new AdView(activity);
                adView.setAdUnitId(data.getIdAds() != null ? data.getIdAds() : activity.getString(R.string.banner_fb));
                float density = activity.getResources().getDisplayMetrics().density;
                adView.setAdSize(AdSize.getCurrentOrientationBannerAdSizeWithWidth(activity,
                        (int) (activity.getResources().getDisplayMetrics().widthPixels / density)));
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        frameLayout.setVisibility(View.GONE);
                    }
                });
                frameLayout.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
                return;
            }
        }
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Loads the ad-unit interstitial of the enabled entry named adsName and shows it once it loads.
     */
    public static void showInterstitialAd(Activity activity, String adsName) {
        for (AppData.AdsData data : SplashActivity.adsDataList) {
            if (data.getAdsName().equals(adsName) && data.isEnableAds() && data.getPublishers().equals("ad_unit")) {
                final InterstitialAd interstitialAd = new InterstitialAd(activity.getApplicationContext());
                interstitialAd.setAdUnitId(data.getIdAds() != null ? data.getIdAds() : activity.getString(R.string.intertials_id));
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }
                });
                interstitialAd.loadAd(new AdRequest.Builder().build());
                return;
            }
        }
    }
}
