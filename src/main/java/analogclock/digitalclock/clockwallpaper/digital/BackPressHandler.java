package analogclock.digitalclock.clockwallpaper.digital;

import analogclock.digitalclock.clockwallpaper.analogee.InterstitialAds;

/**
 * Back on the settings screen: the same job as Back on the analog pickers. The screen loads the
 * interstitial for itself when created; Back shows it when it has loaded and closes the screen once
 * the ad is closed, otherwise it closes the screen at once.
 */
public class BackPressHandler {
    public static void handleBackPress() {
        InterstitialAds.show();
    }
}
