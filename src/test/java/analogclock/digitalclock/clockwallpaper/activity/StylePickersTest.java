/*
 * Tests the digit and hand style grids: a tapped cell is saved by the set button, and a native ad
 * slot is filled according to an entry in SplashActivity.adsDataList. entry() adds an enabled
 * entry, and start() sets up an activity and drains the main looper so ad callbacks run. cell()
 * lays the grid out so its view holders exist. The per-screen ad counters in MyApplication and the
 * native ad data are static, so reset() restores them after each test.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.model.AppData;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StylePickersTest {

    @After
    public void reset() {
        // clear() rather than a new list, because entry() adds to whatever list is there.
        SplashActivity.adsDataList.clear();
        SplashActivity.nativeAdsData = new AppData.NativeAdsData();
        MyApplication.digitStyleNativeAdCount = 0;
        MyApplication.handStyleNativeAdCount = 0;
        MobileAds.testNewNativeAd = null;
    }

    /**
     * frequency caps how often the screen's slot is filled, counted in the matching MyApplication
     * counter.
     */
    static void entry(String name, String publishers, int frequency) {
        AppData.AdsData data = new AppData.AdsData();
        data.adsName = name;
        data.publishers = publishers;
        data.frequency = frequency;
        data.enableAds = true;
        SplashActivity.adsDataList.add(data);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static View cell(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_style);
        // A RecyclerView creates view holders only after layout: exactly 1080 px wide with
        // unspecified height, then laid out at its measured height, so
        // findViewHolderForAdapterPosition returns holders for the cells it bound.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void digitsSetSavesTheTappedStyleAsFontAndCloses() {
        DigitalStyleActivity activity = start(DigitalStyleActivity.class).get();
        assertEquals("Digits", ((TextView) activity.findViewById(R.id.tv_style_name)).getText().toString());
        // Ten digit styles; the first carries the premium badge and the second does not.
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, cell(activity, 0).findViewById(R.id.iv_premium).getVisibility());
        assertEquals(View.GONE, cell(activity, 1).findViewById(R.id.iv_premium).getVisibility());
        // The saved font is the position plus one, so position 3 is stored as "4".
        cell(activity, 3).performClick();
        activity.findViewById(R.id.setBtn).performClick();
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(activity).getString("font", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handsSetSavesTheSetWhereTheAnalogWallpaperReadsItAndCloses() {
        HandStyleActivity activity = start(HandStyleActivity.class).get();
        assertEquals("Hands", ((TextView) activity.findViewById(R.id.tv_style_name)).getText().toString());
        // Cell 9 maps to the hours_hand, minute_hand, second_hand and analog_clock_background
        // drawables, saved in the CLOCK_WALLPAPER preferences that the analog wallpaper reads.
        cell(activity, 9).performClick();
        activity.findViewById(R.id.setBtn).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("CLOCK_WALLPAPER", 0);
        assertEquals(R.drawable.hours_hand, prefs.getInt("hourstyleimage", 0));
        assertEquals(R.drawable.minute_hand, prefs.getInt("minstyleimage", 0));
        assertEquals(R.drawable.second_hand, prefs.getInt("secStyleimage", 0));
        assertEquals(R.drawable.analog_clock_background, prefs.getInt("clockdial", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crossPromotionFillsTheSlotUntilTheFrequencyIsReached() {
        // Frequency 2 allows two fills on the digits screen.
        entry("digitstyle_screen_native_ad", "cross_promotion", 2);
        SplashActivity.nativeAdsData.adHeadline = "Promo";
        SplashActivity.nativeAdsData.adCallToActionUrl = "https://promo.example/app";
        DigitalStyleActivity activity = start(DigitalStyleActivity.class).get();
        FrameLayout slot = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals("Promo", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        // The call-to-action button opens the promotion address with ACTION_VIEW, and the close
        // button hides the slot.
        slot.findViewById(R.id.ad_call_to_action).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://promo.example/app", opened.getDataString());
        slot.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, slot.getVisibility());

        // The second start fills the slot again and raises the count to 2; the third finds the
        // limit reached, so its slot is invisible and empty.
        start(DigitalStyleActivity.class);
        assertEquals(2, MyApplication.digitStyleNativeAdCount);
        slot = start(DigitalStyleActivity.class).get().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.INVISIBLE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void adUnitShowsTheDeliveredAdAndHidesTheSlotWhenTheLoadFails() {
        // With no delivered ad the load fails, the slot is gone and the count stays 0, so only a
        // successful load is counted.
        entry("handstyle_screen_native_ad", "ad_unit", 5);
        FrameLayout slot = start(HandStyleActivity.class).get().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, MyApplication.handStyleNativeAdCount);

        // Set as the next ad MobileAds delivers, so this start shows it and counts 1.
        NativeAd ad = new NativeAd("Sdk ad", "Body", "Install");
        MobileAds.testNewNativeAd = ad;
        ActivityController<HandStyleActivity> controller = start(HandStyleActivity.class);
        slot = controller.get().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Sdk ad", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(1, MyApplication.handStyleNativeAdCount);
        // Destroying the activity must also destroy the ad it holds.
        controller.destroy();
        assertTrue(ad.isDestroyed());
    }
}
