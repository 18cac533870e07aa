/*
 * Tests the in-house ads screen against fake feeds installed by TestFeeds. AsyncTasks run inline
 * and open idles the looper, so by the time a test looks, the feed has been fetched and the grid
 * filled. The tests cover which feed entries are shown, opening an entry's store url, the exit
 * dialog with a native ad, and an unserved feed leaving an empty grid. reset clears the test
 * native ad and the served feeds after each test.
 */
package analogclock.digitalclock.clockwallpaper.houseAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.MainActivity;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.TestFeeds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    /**
     * The address HouseAds fetches; each test either serves it or leaves it unserved.
     */
    static final String FEED = "https://houseads.example/in-house-ads";

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so loading finishes within open().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestFeeds.install();
    }

    @After
    public void reset() {
        MobileAds.testNativeAd = null;
        TestFeeds.clear();
    }

    HouseAds open() {
        HouseAds ads = Robolectric.buildActivity(HouseAds.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ads;
    }

    static String entry(int id, String pkg, String image) {
        // image is inserted raw, so callers pass a quoted string; the url is built from pkg.
        return "{\"id\":" + id + ",\"package_name\":\"" + pkg + "\",\"single_image\":" + image
                + ",\"url\":\"https://store.example/" + pkg + "\"}";
    }

    @Test
    public void gridShowsNotInstalledAppsWithImagesAndOpensThem() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "app.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Of five entries only app.one and app.two should show: app.installed is installed,
        // app.empty has an empty image, and app.null has the string "null".
        TestFeeds.serve(FEED, "{\"data\":[" + entry(1, "app.installed", "\"https://img.example/1.png\"") + ","
                + entry(2, "app.one", "\"https://img.example/2.png\"") + "," + entry(3, "app.empty", "\"\"") + ","
                + entry(4, "app.null", "\"null\"") + ","
                + entry(6, "app.two", "\"https://img.example/6.png\"") + "]}");
        HouseAds ads = open();

        assertEquals(3, ((GridLayoutManager) ads.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, ads.adItems.size());
        assertEquals("https://img.example/2.png", ads.adItems.get(0).image);
        // Ids are kept as strings, so entry 6 becomes "6".
        assertEquals("6", ads.adItems.get(1).id);
        // Measuring and laying out by hand makes the RecyclerView create its two child views.
        ads.recyclerView.measure(0, 0);
        ads.recyclerView.layout(0, 0, 480, 800);
        assertEquals(2, ads.recyclerView.getChildCount());
        // Tapping the second item's image opens that entry's store url.
        ads.recyclerView.getChildAt(1).findViewById(R.id.house_ad_image).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://store.example/app.two", open.getDataString());
    }

    @Test
    public void backShowsExitDialogWithNativeAd() {
        MobileAds.testNativeAd = new UnifiedNativeAd("Clock Pro", "Body", "Install");
        HouseAds ads = open();
        ads.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The native ad view is the first child of frm_adds.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ((FrameLayout) dialog.findViewById(R.id.frm_adds)).getChildAt(0);
        assertEquals("Clock Pro", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());

        // "Not now" dismisses the dialog, starts MainActivity and finishes the screen.
        dialog.findViewById(R.id.notnow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ads.isFinishing());
    }

    @Test
    public void missingFeedLeavesGridEmptyAndExitCloses() {
        HouseAds ads = open();
        // The feed was requested but not served, so the grid stays empty.
        assertEquals(0, ads.recyclerView.getAdapter().getItemCount());
        assertTrue(TestFeeds.log().contains("GET " + FEED));

        ads.backImage.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Without a native ad, frm_adds stays empty.
        assertEquals(0, ((FrameLayout) dialog.findViewById(R.id.frm_adds)).getChildCount());
        // Exit dismisses the dialog and finishes the screen.
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ads.isFinishing());
    }
}
