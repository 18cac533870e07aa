package analogclock.digitalclock.clockwallpaper.analogee;

import analogclock.digitalclock.clockwallpaper.R;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The interstitial shown when a screen is left. AdHelper loads one for each screen that shows the
 * banner (the settings screen loads its own); show() closes the screen in front, after its ad when
 * one is loaded.
 */
public class InterstitialAds {
    public static Activity activity;
    public static InterstitialAd interstitialAd;
    /** Each screen's own interstitial, so that Back leaves the screen it was pressed on. */
    public static final Map<Activity, InterstitialAd> screens = new WeakHashMap<>();

    public static void load(final Activity activity) {
        InterstitialAds.activity = activity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.intertials_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.finish();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        screens.put(activity, interstitialAd);
    }

    public static void show() {
        // Back is pressed on the screen in front. When that is not the screen loaded last (another
        // screen was opened and closed in the meantime), it is the resumed one among the others.
        if (!resumed(activity)) {
            for (Map.Entry<Activity, InterstitialAd> screen : screens.entrySet()) {
                if (resumed(screen.getKey())) {
                    activity = screen.getKey();
                    interstitialAd = screen.getValue();
                }
            }
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            activity.finish();
        }
    }

    static boolean resumed(Activity screen) {
        return ((LifecycleOwner) screen).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
