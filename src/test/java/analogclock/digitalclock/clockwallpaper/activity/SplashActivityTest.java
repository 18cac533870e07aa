/*
 * Tests where the splash screen goes after it starts: home after a delay, a cross-promotion
 * dialog, an app-open ad, or nowhere. Config JSON is written to a temporary file whose path is set
 * in the ConfigClient.FILE_SETTING system property. The activity's remote config fetch reads that
 * file into the static SplashActivity ad fields. idle() advances main looper time, so each delay
 * is checked 100 ms before and at its mark. reset() restores the static ad data, the fill flag,
 * the purchase flag and the config property around every test.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.MainActivity;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.AppData;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.b_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import config.ConfigClient;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    @After
    public void reset() {
        SplashActivity.adsDataList = new ArrayList<>();
        SplashActivity.openAppAdsData = new AppData.OpenAppAdsData();
        SplashActivity.nativeAdsData = new AppData.NativeAdsData();
        MobileAds.setTestFill(false);
        b_2.setPurchased(false);
        // With the property cleared there is no config source, which the last test uses as a
        // failed fetch.
        System.clearProperty(ConfigClient.FILE_SETTING);
    }

    /**
     * Builds a config whose adsData always holds a native_ad entry plus the optional splash entry,
     * an openAppAds block with the given headline, and a nativeAds block.
     */
    private void config(String splash, String headline) throws Exception {
        File f = new File(tmp.getRoot(), "config.json");
        Files.write(f.toPath(), ("{\"adsData\":[{\"adsName\":\"native_ad\",\"publishers\":\"ad_unit\"}" + splash
                + "],\"openAppAds\":{\"adHeadline\":\"" + headline + "\",\"adCallToActionUrl\":\"https://promo.example/app\"},"
                + "\"nativeAds\":{\"adBody\":\"Body\"}}").getBytes());
        System.setProperty(ConfigClient.FILE_SETTING, f.getPath());
    }

    /**
     * Returns a fragment with a leading comma so it follows the native_ad entry; idAds is left out
     * when id is null.
     */
    private static String splash(boolean enabled, String publishers, String id) {
        return ",{\"adsName\":\"splash_openapp\",\"enableAds\":" + enabled + ",\"publishers\":\"" + publishers + "\""
                + (id == null ? "" : ",\"idAds\":\"" + id + "\"") + "}";
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertHome(SplashActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * Advances 10 s, far past every delay the other tests use, and requires no navigation and no
     * finish.
     */
    private static void assertStays(SplashActivity a) {
        idle(10000);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void offlineOpensHomeAfterThreeSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity a = start();
        // At 2900 ms nothing has started; 100 ms more reaches 3000 ms, when home opens.
        idle(2900);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(100);
        assertHome(a);
    }

    @Test
    public void fetchFillsAdSettingsAndLaterChangeIsApplied_disabledEntryGoesHome() throws Exception {
        config(splash(false, "cross_promotion", null), "First");
        SplashActivity a = start();
        idle(0);
        // The 1 s fetch interval lets the changed config be fetched again after idle(1000) below.
        assertEquals(1L, a.remoteConfig.settings.minimumFetchIntervalInSeconds);
        // Two entries: native_ad and the disabled splash entry.
        assertEquals(2, SplashActivity.adsDataList.size());
        assertEquals("First", SplashActivity.openAppAdsData.getAdHeadline());
        assertEquals("Body", SplashActivity.nativeAdsData.getAdBody());
        // A disabled splash entry sends the user home at once, with no delay.
        assertHome(a);
        config(splash(false, "cross_promotion", null), "Second");
        idle(1000);
        assertEquals("Second", SplashActivity.openAppAdsData.getAdHeadline());
    }

    @Test
    public void crossPromotionDialogAfterThreeSeconds() throws Exception {
        config(splash(true, "cross_promotion", null), "Try Clock Pro");
        SplashActivity a = start();
        idle(2900);
        // The dialog appears at the 3000 ms mark, the same delay as offline.
        assertNull(ShadowDialog.getLatestDialog());
        idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Try Clock Pro", ((TextView) d.findViewById(R.id.adHeadLine)).getText().toString());
        // The battery button only opens the battery optimization settings; the install button then
        // goes home, and the promotion opens as the intent started after MainActivity.
        d.findViewById(R.id.btnDoNotKillMyBattery).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        d.findViewById(R.id.installBtn).performClick();
        assertHome(a);
        assertEquals("https://promo.example/app", shadowOf(a).getNextStartedActivity().getDataString());

        // The second and third runs check that the close icon and the back key each dismiss the
        // dialog and go home.
        a = start();
        idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.adClose).performClick();
        assertHome(a);

        a = start();
        idle(3000);
        d = ShadowDialog.getLatestDialog();
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
        assertHome(a);
    }

    @Test
    public void appOpenAdShowsThenGoesHome_nullIdUsesAppUnit() throws Exception {
        // With test fill on, the app-open ad loads and shows at once, using idAds as its unit.
        MobileAds.setTestFill(true);
        config(splash(true, "ad_unit", "open-unit-7"), "x");
        int shown = MobileAds.shownAds;
        SplashActivity a = start();
        idle(0);
        assertEquals("open-unit-7", AppOpenAd.lastAdUnitId);
        assertEquals(shown + 1, MobileAds.shownAds);
        assertHome(a);

        MobileAds.setTestFill(false);
        // Without idAds the activity falls back to the app_open_ad_id string; idle(1000) lets the
        // new config be fetched first. With fill off the load fails and home still opens.
        config(splash(true, "ad_unit", null), "x");
        idle(1000);
        a = start();
        idle(0);
        assertEquals(a.getString(R.string.app_open_ad_id), AppOpenAd.lastAdUnitId);
        assertHome(a);
    }

    @Test
    public void adFreeUserWaitsFiveSeconds() throws Exception {
        // For a purchased user the wait is 5000 ms instead of 3000 ms.
        b_2.setPurchased(true);
        config(splash(true, "cross_promotion", null), "x");
        SplashActivity a = start();
        idle(4900);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(100);
        assertHome(a);
    }

    @Test
    public void splashEntryWithoutPublisherGoesHome() throws Exception {
        // A splash entry with no publishers is treated as nothing to show, so home opens at once.
        config(",{\"adsName\":\"splash_openapp\",\"enableAds\":true}", "x");
        SplashActivity a = start();
        idle(0);
        assertHome(a);
    }

    @Test
    public void noMatchingEntryOrFailedFetchStays() throws Exception {
        // With only native_ad there is no splash entry, so no dialog and no navigation follow.
        config("", "x");
        assertStays(start());
        assertNull(ShadowDialog.getLatestDialog());

        System.clearProperty(ConfigClient.FILE_SETTING);
        SplashActivity.adsDataList = new ArrayList<>();
        // Without a config file the fetch fails, the list stays empty and the screen stays.
        assertStays(start());
        assertTrue(SplashActivity.adsDataList.isEmpty());
    }
}
