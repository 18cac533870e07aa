package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.model.AppData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<AppData.AdsData> so Gson keeps the element type despite erasure.
 */
class SplashActivity$1 extends TypeToken<List<AppData.AdsData>> {
    public SplashActivity$1() {
    }
}
