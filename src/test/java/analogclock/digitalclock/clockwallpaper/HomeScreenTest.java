/*
 * Robolectric tests of the home screen. They check that rate opens the store app, or its web page
 * when no app takes market links, and that its exit button just closes. Privacy must open the
 * policy page and More or Back must open the house-ads screen. A tap must show a loaded network
 * interstitial first, then the in-house interstitial, and with no in-house data it must start a
 * background fetch of the feed. The static ad switches are reset after each test, so no test sees
 * another's state.
 */
package analogclock.digitalclock.clockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;
import analogclock.digitalclock.clockwallpaper.digital.SettingsActivity;
import analogclock.digitalclock.clockwallpaper.houseAdd.HouseAds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.ads.interstitial.InHouseAdFetcher;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The shadow records every activity start; getNextStartedActivity removes and returns the most
     * recent one.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // Installs the fake feed server for this test; reset() clears it again.
        TestFeeds.install();
    }

    @After
    public void reset() {
        // These switches are static and outlive the activity, so they are reset here to keep the
        // next test from inheriting a fill or a cached feed.
        MobileAds.setTestFill(false);
        InHouseAdFetcher.response = null;
        TestFeeds.clear();
    }

    MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    AlertDialog rateDialog(MainActivity home) {
        home.rateButton.performClick();
        // The latest shown alert dialog is the one the rate button just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateOpensStorePageOrWebPageAndLaterCloses() {
        MainActivity home = home();
        String page = "details?id=" + home.getPackageName();
        AlertDialog dialog = rateDialog(home);
        // Rate closes the dialog and first tries the store's market link for this package.
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://" + page, app.getNextStartedActivity().getDataString());

        // No app takes market links: the store's web page opens.
        app.checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        rateDialog(home).findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), app.getNextStartedActivity().getData());

        dialog = rateDialog(home);
        // Exit closes the dialog and starts nothing, so the queue is empty.
        dialog.findViewById(R.id.exit_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void privacyShowsPolicyPageAndBackCloses() {
        home().privacyButton.performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(Policy.class.getName(), intent.getComponent().getClassName());
        Policy policy = Robolectric.buildActivity(Policy.class, intent).setup().get();
        // The policy screen's web view must have loaded the privacy page.
        assertEquals("https://privacy.example/home", shadowOf(policy.webView).getLastLoadedUrl());
        policy.backButton.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void moreAndBackOpenHouseAds() {
        MainActivity home = home();
        home.moreButton.performClick();
        assertEquals(HouseAds.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // More leaves home: house ads start and home finishes.
        assertTrue(home.isFinishing());

        home = home();
        home.onBackPressed();
        Intent intent = app.getNextStartedActivity();
        assertEquals(HouseAds.class.getName(), intent.getComponent().getClassName());
        // Back goes to house ads too, with CLEAR_TOP so an existing house-ads screen is reused
        // rather than stacked.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }

    /**
     * Returns null once no starts are left, so tests can check that nothing else was started.
     */
    String next() {
        Intent intent = app.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void adChainPrefersNetworkThenInHouseThenFetches() throws Exception {
        // Network ads fill and the in-house feed is empty; idling the main looper lets the home
        // screen's interstitial finish loading.
        MobileAds.setTestFill(true);
        InHouseAdFetcher.response = "{\"data\":[]}";
        MainActivity home = home();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.interstitialAd.isLoaded());

        // 1. The loaded network interstitial is shown, not the in-house one.
        home.analogButton.performClick();
        assertEquals(AnalogMain.class.getName(), next());
        assertNull(next());
        // A shown interstitial is used up; the reload after it closes decides the next step.
        assertFalse(home.interstitialAd.isLoaded());

        // 2. No network ad (the reload after closing finds no fill): the in-house interstitial.
        MobileAds.setTestFill(false);
        // Runs the reload with fill off, so no network ad is ready for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.digitalButton.performClick();
        assertEquals(InterstitialAdHome.class.getName(), next()); // most recent first
        assertEquals(SettingsActivity.class.getName(), next());

        // 3. Nothing fetched yet: the tap fetches the in-house ads for a later one.
        InHouseAdFetcher.response = null;
        String feed = "{\"data\":[{\"id\":7}]}";
        // The fake server answers the in-house feed request with this body.
        TestFeeds.serve("https://adserver.example/in-house-ads", feed);
        home.analogButton.performClick();
        assertEquals(AnalogMain.class.getName(), next());
        assertNull(next());
        // The fetch runs off the main thread; await waits until it has stored its response.
        TestFeeds.await(() -> InHouseAdFetcher.response != null);
        // The response is stored exactly as served.
        assertEquals(feed, InHouseAdFetcher.response);
    }
}
