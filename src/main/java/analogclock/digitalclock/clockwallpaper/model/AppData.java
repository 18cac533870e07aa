/*
 * Holds app configuration as plain objects: top-level flags and ids, a list of per-placement ad
 * entries, and four groups of ad content for open-app, interstitial, native and banner ads. Fields
 * are public and also reachable through getters and setters, none of which check or convert
 * values. No constructor sets anything, so every field starts at Java's default: null, 0 or false.
 * SplashActivity picks its splash ad by the AdsData fields adsName, enableAds, publishers and
 * idAds, and fills its dialog from OpenAppAdsData.
 */
package analogclock.digitalclock.clockwallpaper.model;

import java.util.List;

public class AppData {

    public boolean showAds;
    public String newPackage;
    public OpenAppAdsData openAppAds;
    public InterstitialAdsData interstitialAds;
    public NativeAdsData nativeAds;
    public BannerAdsData bannerAds;

    /**
     * Null when the input has no list. getAdsData returns it as is, so callers may get null rather
     * than an empty list.
     */
    public List<AdsData> adsData;

    public String interstitialAdId;
    /**
     * Any int is accepted; nothing limits the range.
     */
    public int updatedType;
    public String appId;
    public boolean updatedStatus;
    public boolean appLiveStatus;
    public boolean homeScreenAds;
    public int versionCode;
    /**
     * A plain int with no bound; any counting is left to callers.
     */
    public int userClickCounter;

    /**
     * Describes one ad placement. A SplashActivity entry named "splash_openapp" is acted on only
     * for the publishers values "cross_promotion" and "ad_unit".
     */
    public static class AdsData {
        /**
         * When null, SplashActivity loads the app-open ad with R.string.app_open_ad_id instead.
         */
        public String idAds;
        public String adsType;
        /**
         * Private, unlike its siblings. Gson still fills private fields.
         */
        private String adLayout;
        /**
         * SplashActivity calls equals on this value, so a null name throws inside its loop and
         * sends the user to MainActivity.
         */
        public String adsName;
        public String adFailed;
        public String publishers;
        public int frequency;
        /**
         * False makes SplashActivity open MainActivity at once for the splash entry.
         */
        public boolean enableAds;

        public String getIdAds() {
            return idAds;
        }

        public void setIdAds(String idAds) {
            this.idAds = idAds;
        }

        public String getAdsType() {
            return adsType;
        }

        public void setAdsType(String adsType) {
            this.adsType = adsType;
        }

        public String getAdLayout() {
            return adLayout;
        }

        public void setAdLayout(String adLayout) {
            this.adLayout = adLayout;
        }

        public String getAdsName() {
            return adsName;
        }

        public void setAdsName(String adsName) {
            this.adsName = adsName;
        }

        public String getAdFailed() {
            return adFailed;
        }

        public void setAdFailed(String adFailed) {
            this.adFailed = adFailed;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public String getPublishers() {
            return publishers;
        }

        public void setPublishers(String publishers) {
            this.publishers = publishers;
        }

        public boolean isEnableAds() {
            return enableAds;
        }

        public void setEnableAds(boolean enableAds) {
            this.enableAds = enableAds;
        }
    }

    /**
     * Content for the cross-promotion dialog. SplashActivity loads adAppIcon and adMedia with
     * Glide and sets adHeadline as text.
     */
    public static class OpenAppAdsData {
        public String adHeadline;
        public String adMedia;
        public String infoUrl;
        public String adAppIcon;
        public String adCallToActionUrl;

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getAdAppIcon() {
            return adAppIcon;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.adAppIcon = adAppIcon;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }
    }

    /**
     * Same content shape as OpenAppAdsData but without an app icon. The explicit empty constructor
     * matches the default one.
     */
    public static class InterstitialAdsData {

        public InterstitialAdsData() {
        }

        public String adHeadline;
        public String adMedia;
        public String adCallToActionUrl;
        public String infoUrl;

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }
    }

    /**
     * Adds body text and call-to-action text to the fields the other content classes have.
     */
    public static class NativeAdsData {
        public String adHeadline;
        public String adAppIcon;
        public String adCallToActionText;
        public String adBody;
        public String adCallToActionUrl;
        public String adMedia;
        public String infoUrl;

        public NativeAdsData() {
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getAdHeadline() {
            return adHeadline;
        }

        public void setAdHeadline(String adHeadline) {
            this.adHeadline = adHeadline;
        }

        public String getAdAppIcon() {
            return adAppIcon;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.adAppIcon = adAppIcon;
        }

        public String getAdCallToActionText() {
            return adCallToActionText;
        }

        public void setAdCallToActionText(String adCallToActionText) {
            this.adCallToActionText = adCallToActionText;
        }

        public String getAdBody() {
            return adBody;
        }

        public void setAdBody(String adBody) {
            this.adBody = adBody;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

    }

    /**
     * Holds only a media value and a call-to-action link.
     */
    public static class BannerAdsData {

        public BannerAdsData() {
        }

        public String adMedia;
        public String adCallToActionUrl;

        public String getAdMedia() {
            return adMedia;
        }

        public void setAdMedia(String adMedia) {
            this.adMedia = adMedia;
        }

        public String getAdCallToActionUrl() {
            return adCallToActionUrl;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.adCallToActionUrl = adCallToActionUrl;
        }
    }

    public String getNewPackage() {
        return newPackage;
    }

    public void setNewPackage(String newPackage) {
        this.newPackage = newPackage;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this AppData.
     */
    public List<AdsData> getAdsData() {
        return adsData;
    }

    /**
     * Stores the given reference; later changes to that list show through getAdsData.
     */
    public void setAdsData(List<AdsData> adsData) {
        this.adsData = adsData;
    }


    /**
     * Leaves every field at its default, which reflection-based filling such as Gson relies on.
     */
    public AppData() {

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isUpdatedStatus() {
        return updatedStatus;
    }

    public void setUpdatedStatus(boolean updatedStatus) {
        this.updatedStatus = updatedStatus;
    }

    public int getUpdatedType() {
        return updatedType;
    }

    public void setUpdatedType(int updatedType) {
        this.updatedType = updatedType;
    }

    public boolean isAppLiveStatus() {
        return appLiveStatus;
    }

    public void setAppLiveStatus(boolean appLiveStatus) {
        this.appLiveStatus = appLiveStatus;
    }

    public boolean isHomeScreenAds() {
        return homeScreenAds;
    }

    public void setHomeScreenAds(boolean homeScreenAds) {
        this.homeScreenAds = homeScreenAds;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getUserClickCounter() {
        return userClickCounter;
    }

    public void setUserClickCounter(int userClickCounter) {
        this.userClickCounter = userClickCounter;
    }
}
