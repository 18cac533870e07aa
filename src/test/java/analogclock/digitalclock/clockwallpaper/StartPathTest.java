/*
 * Follows the launcher's path from the splash screen to the home screen, with ad loading switched
 * on through MobileAds test fill. The test resolves the launch intent and builds the splash
 * activity with it. It drains the main looper so the interstitial finishes loading, then taps
 * start and uses the next started intent to build MainActivity. Ad state set here is static in
 * MobileAds, so reset() clears it after each test.
 */
package analogclock.digitalclock.clockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import lib.push.PushNotifications;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resource.ids.flags.ResourceFlags;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Runs after every test because setTestFill and testNativeAd are static and would otherwise
     * carry into the next test.
     */
    @After
    public void reset() {
        MobileAds.setTestFill(false);
        MobileAds.testNativeAd = null;
    }

    @Test
    public void launcherSplashStartOpensHomeScreenWithItsButtons() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must name Splash as the launcher entry; the rest of the path starts from
        // that intent.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        MobileAds.setTestFill(true);
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Idling lets the posted ad-load callbacks run; without it isLoaded would still be false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.interstitialAd.isLoaded());

        splash.startButton.performClick();
        // A shown interstitial is no longer loaded, so false here proves the tap displayed it
        // before moving on.
        assertFalse("the loaded interstitial was shown", splash.interstitialAd.isLoaded());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Set before MainActivity is built so its native ad request delivers this ad and the
        // headline can be checked.
        MobileAds.testNativeAd = new UnifiedNativeAd("Clock Pro", "A clock", "Install");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView headline = home.nativeAdContainer.findViewById(R.id.ad_headline);
        assertEquals("Clock Pro", headline.getText().toString());
        // These static fields are recorded by ResourceFlags and PushNotifications when they are
        // initialized, so the checks show MainActivity ran that setup.
        assertTrue(ResourceFlags.enabled);
        assertEquals("00000000-0000-0000-0000-000000000000", PushNotifications.initAppId);
        assertEquals("000000000000", PushNotifications.initProjectNumber);
        assertNotNull(home.interstitialAd);
        // Each of the five home buttons must be visible and have a click listener.
        for (View button : new View[] {home.digitalButton, home.analogButton, home.rateButton, home.moreButton, home.privacyButton}) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
    }
}
