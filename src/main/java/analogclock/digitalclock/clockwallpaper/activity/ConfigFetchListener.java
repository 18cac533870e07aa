/*
 * Copies the remote configuration's ad settings into SplashActivity's static fields when a fetch
 * succeeds, then starts the splash ad. ConfigChangeListener calls the same applyConfig for later
 * updates, so both paths parse the same keys in the same way.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.model.AppData;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import config.ConfigClient;
import tasks.SuccessListener;

/**
 * Runs when the remote config fetch succeeds: fills SplashActivity's ad settings from the
 * configuration's values, then loads the splash ad.
 */
public class ConfigFetchListener implements SuccessListener {
    public final SplashActivity activity;
    public final int kind;

    public ConfigFetchListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The settings are applied before loadSplashAd in the same call, so the splash ad is
        // requested with the freshly parsed values rather than the previous ones.
        applyConfig(activity.remoteConfig, new SplashActivity.AdsDataListType().getType());
        activity.loadSplashAd();
    }

    /**
     * Each value is JSON read with Gson; a value the configuration lacks keeps the current setting.
     */
    public static void applyConfig(ConfigClient config, Type listType) {
        Gson gson = new Gson();
        // Gson.fromJson returns null for a null or empty string, and the null check then keeps the
        // current list. Malformed JSON throws JsonSyntaxException instead, and the keys after it
        // are then left unapplied.
        ArrayList<AppData.AdsData> adsData = gson.fromJson(config.getString("adsData"), listType);
        if (adsData != null) SplashActivity.adsDataList = adsData;
        AppData.OpenAppAdsData openApp = gson.fromJson(config.getString("openAppAds"), AppData.OpenAppAdsData.class);
        if (openApp != null) SplashActivity.openAppAdsData = openApp;
        AppData.NativeAdsData nativeAds = gson.fromJson(config.getString("nativeAds"), AppData.NativeAdsData.class);
        if (nativeAds != null) SplashActivity.nativeAdsData = nativeAds;
        AppData.BannerAdsData banner = gson.fromJson(config.getString("bannerAds"), AppData.BannerAdsData.class);
        if (banner != null) SplashActivity.bannerAdsData = banner;
        AppData.InterstitialAdsData inter = gson.fromJson(config.getString("interstitialAds"), AppData.InterstitialAdsData.class);
        if (inter != null) SplashActivity.interstitialAdsData = inter;
    }
}
