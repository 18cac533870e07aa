/*
 * Static counters and an ad-showing flag shared across every screen in the process; the native-ad
 * listeners raise the two style counters by one each time they put an ad on screen.
 */
package analogclock.digitalclock.clockwallpaper;

import android.app.Application;

import com.android.billingclient.api.b_2;

public class MyApplication extends Application {
    public static int activityOpenCount = 0;
    public static int digitStyleNativeAdCount = 0;
    public static int handStyleNativeAdCount = 0;
    public static AdState adState = new AdState();

    /**
     * True exactly when b_2.isPurchased() returns true.
     */
    public static boolean isAdFree() {
        return b_2.isPurchased();
    }

    public static class AdState {
        public boolean isShowingAd = false;
    }
}
