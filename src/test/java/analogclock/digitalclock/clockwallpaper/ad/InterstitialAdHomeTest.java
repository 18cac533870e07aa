/*
 * Tests the in-house full-screen ad. It picks an entry from InHouseAdFetcher.response, loads that
 * entry's image through TestFeeds, and reports views and taps by POST to the click-tracking
 * address. setUp() runs AsyncTasks inline, installs the TestFeeds handler and serves the tracking
 * address. Its four entries cover an installed package, an empty image, the text "null" as image,
 * and a package that is not installed and has an image. reset() clears the response and the served
 * feeds.
 */
package analogclock.digitalclock.clockwallpaper.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.TestFeeds;

import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.interstitial.InHouseAdFetcher;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHomeTest {
    static final String CLICKS = "https://publisher.example/add-click";
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // Runs each AsyncTask on the calling thread so its work is done before the next step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestFeeds.install();
        TestFeeds.serve(CLICKS, "ok");
        InHouseAdFetcher.response = "{\"data\":[" + entry(1, "app.installed", "https://img.example/1.png") + ","
                + entry(2, "app.empty", "") + "," + entry(3, "app.null", "null") + ","
                + entry(4, "app.new", "https://img.example/4.png") + "]}";
    }

    @After
    public void reset() {
        InHouseAdFetcher.response = null;
        TestFeeds.clear();
    }

    static String entry(int id, String pkg, String image) {
        return "{\"id\":" + id + ",\"package_name\":\"" + pkg + "\",\"ad_image\":\"" + image
                + "\",\"url\":\"https://store.example/" + pkg + "\"}";
    }

    /** Whether the click-tracking address got a report of this type for ad 4. */
    static boolean reported(String type) {
        // Log lines are "METHOD url body"; for POSTs to the tracking address the third field is
        // the form body, split on &, so "type=2&ads_id=4" matches type 2.
        return Arrays.stream(TestFeeds.log().split("\n")).filter(l -> l.startsWith("POST " + CLICKS + " "))
                .map(l -> Arrays.asList(l.split(" ")[2].split("&")))
                .anyMatch(p -> p.contains("type=" + type) && p.contains("ads_id=4"));
    }

    @Test
    public void showsNotInstalledEntryAndReportsViewAndTap() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "app.installed";
        // app.installed is marked installed; the assertions below require entry 4, app.new, to be
        // the one shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Real drawable bytes are served so the image decodes.
        TestFeeds.serve("https://img.example/4.png", Files.readAllBytes(Paths.get("src/main/res/drawable/annitwo.png")));
        InterstitialAdHome ad = Robolectric.buildActivity(InterstitialAdHome.class).setup().get();
        // Waits until the type 2 view report is logged and the image is laid out, since both
        // finish on background threads that post to the main looper.
        TestFeeds.await(() -> reported("2") && ad.adImage.getScaleType() == ImageView.ScaleType.FIT_XY);

        assertTrue(reported("2"));
        assertTrue(TestFeeds.log().contains("GET https://img.example/4.png"));
        assertEquals(ImageView.ScaleType.FIT_XY, ad.adImage.getScaleType());
        // A loaded image is stretched with FIT_XY across its parent's full width.
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, ad.adImage.getLayoutParams().width);

        ad.adImage.performClick();
        // A tap opens the entry's store address and finishes the screen, and a type 1 report
        // follows.
        assertEquals("https://store.example/app.new", app.getNextStartedActivity().getDataString());
        assertTrue(ad.isFinishing());
        TestFeeds.await(() -> reported("1"));
        assertTrue(reported("1"));
    }

    @Test
    public void privacyAndCloseButtons() {
        InterstitialAdHome ad = Robolectric.buildActivity(InterstitialAdHome.class).setup().get();
        ad.privacyButton.performClick();
        assertEquals("https://publisher.example/application/privacy_policy.html",
                app.getNextStartedActivity().getDataString());
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void closesWithoutFetchedData() {
        // With no response there is no entry to show, so the screen finishes during setup.
        InHouseAdFetcher.response = null;
        assertTrue(Robolectric.buildActivity(InterstitialAdHome.class).setup().get().isFinishing());
    }
}
