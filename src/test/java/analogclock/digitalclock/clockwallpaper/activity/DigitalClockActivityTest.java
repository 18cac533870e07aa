/*
 * Drives the digital clock settings screen and checks each control against the default shared
 * preferences, which it reads at creation and writes on change. Tests seed preferences or
 * SplashActivity.adsDataList before start(), because the activity reads them while it is being set
 * up. The 24-hour toggle gates the seconds, battery, date and day toggles. Ad entries in the
 * static list decide the banner slot and whether back shows an interstitial, and MobileAds test
 * fill decides whether loads succeed.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.digital.ClockWallpaperService;
import analogclock.digitalclock.clockwallpaper.digital.ColorPickerPanelView;
import analogclock.digitalclock.clockwallpaper.model.AppData;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.widget.color.picker.ColorPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockActivityTest {
    /**
     * Default shared preferences of the application, fetched again by reset() so each test holds
     * the instance of its own sandbox.
     */
    private SharedPreferences prefs;

    /**
     * Running both before and after means the static list and fill flag start fresh even if
     * another test class left them set.
     */
    @Before
    @After
    public void reset() {
        SplashActivity.adsDataList = new ArrayList<>();
        MobileAds.setTestFill(false);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() moves the activity through create, start and resume, so every preference has been
     * read when it returns.
     */
    private static DigitalClockActivity start() {
        return Robolectric.buildActivity(DigitalClockActivity.class).setup().get();
    }

    /**
     * Resolves a color resource to its ARGB int so saved values can be compared with what the
     * swatch buttons store.
     */
    private static int color(DigitalClockActivity a, int res) {
        return a.getResources().getColor(res);
    }

    @Test
    public void controlsRestoreAndSaveTheirSettings() {
        // commit() writes synchronously, so the values are present when the activity reads them in
        // start().
        prefs.edit().putInt("size", 4).putBoolean("sec", false).putBoolean("shadow", true).putInt("clockcolor", 0xFF112233).commit();
        DigitalClockActivity a = start();
        ToggleButton shadow = a.findViewById(R.id.shadowToggle);
        ColorPickerPanelView custom = a.findViewById(R.id.clockTextCustomColor);
        assertEquals(4, a.sizeSeekBar.getProgress());
        assertFalse(a.secondToggle.isChecked());
        // "day" was not seeded, so true here is the value the activity applies when the key is
        // absent.
        assertTrue(a.dayToggle.isChecked());
        assertTrue(shadow.isChecked());
        assertEquals(0xFF112233, custom.getColor());

        a.sizeSeekBar.setProgress(7);
        a.secondToggle.performClick();
        shadow.performClick();
        // Text swatch 2 saves color_12 and background swatch 3 saves color_3, as the asserts below
        // show; swatch numbers and color names need not match.
        a.findViewById(R.id.clockTextColor_2).performClick();
        a.findViewById(R.id.clockTextBackground_3).performClick();
        assertEquals(7, prefs.getInt("size", 0));
        assertTrue(prefs.getBoolean("sec", false));
        assertFalse(prefs.getBoolean("shadow", true));
        assertEquals(color(a, R.color.color_12), prefs.getInt("clockcolor", 0));
        assertEquals(color(a, R.color.color_3), prefs.getInt("bgcolor", 0));

        a.findViewById(R.id.chooseDate).performClick();
        // Item 4 of the date-format list is saved as "form" 4, and choosing it dismisses the
        // dialog.
        shadowOf(a.dialog).clickOnItem(4);
        assertEquals(4, prefs.getInt("form", 0));
        assertFalse(a.dialog.isShowing());

        a.findViewById(R.id.clockTextCustomColor_id).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Red at 255 must give a saved color whose bits 16 to 23 are all set; for 0xFFFF2233,
        // (0xFFFF2233 >> 16) & 0xFF = 255. The custom swatch must then show that same color.
        picker.redBar.setProgress(255);
        picker.okButton.performClick();
        int picked = prefs.getInt("clockcolor", 0);
        assertEquals(255, (picked >> 16) & 0xFF);
        assertEquals(picked, custom.getColor());

        a.findViewById(R.id.chooseUrl).performClick();
        assertEquals(DigitalStyleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondsBatteryDateDayOnlyChangeWhile24HourIsOn() {
        // With 24-hour off, a tap on battery is undone: the toggle stays unchecked and false is
        // saved.
        prefs.edit().putBoolean("24h", false).putBoolean("bat", false).commit();
        DigitalClockActivity a = start();
        a.batteryToggle.performClick();
        assertFalse(a.batteryToggle.isChecked());
        assertFalse(prefs.getBoolean("bat", true));

        ToggleButton hr24 = a.findViewById(R.id.hr24Toggle);
        // Once 24-hour is on, the same tap is kept and saved as true.
        hr24.performClick();
        assertTrue(prefs.getBoolean("24h", false));
        a.batteryToggle.performClick();
        assertTrue(prefs.getBoolean("bat", false));
    }

    @Test
    public void turning24HourOffSavesSecondsBatteryDateDayOff() {
        DigitalClockActivity a = start();
        // 24-hour starts on, so one tap turns it off, which must uncheck all four dependent
        // toggles and save each as false.
        a.findViewById(R.id.hr24Toggle).performClick();
        assertFalse(prefs.getBoolean("24h", true));
        assertFalse(a.batteryToggle.isChecked() || a.dateToggle.isChecked() || a.dayToggle.isChecked() || a.secondToggle.isChecked());
        // Reading with a default of true fails unless each key was actually written as false.
        for (String key : new String[]{"sec", "bat", "date", "day"}) {
            assertFalse(prefs.getBoolean(key, true));
        }
    }

    @Test
    public void setOpensWallpaperChooserAndCloseOrBackLeave() {
        DigitalClockActivity a = start();
        // The set button asks the system to change the live wallpaper, with ClockWallpaperService
        // preselected.
        a.findViewById(R.id.setBtn).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(a, ClockWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        a.findViewById(R.id.closebadiv).performClick();
        assertTrue(a.isFinishing());

        // The back-interstitial entry must be in the list before start(), since the activity loads
        // that ad during setup.
        AppData.AdsData entry = new AppData.AdsData();
        entry.setAdsName("digital_clock_back_inter_ad");
        entry.setEnableAds(true);
        entry.setPublishers("ad_unit");
        SplashActivity.adsDataList.add(entry);
        MobileAds.setTestFill(true);
        // shownAds is a running static count, so the check compares with its value taken before
        // this activity.
        int shown = MobileAds.shownAds;
        a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // The ad is shown after finish is requested, once posted work on the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, MobileAds.shownAds);
    }

    @Test
    public void bannerSlotFollowsItsEntry() {
        // With no matching entry in the list the banner slot stays gone.
        FrameLayout slot = start().findViewById(R.id.fl_digitalscreen_banner_ad);
        assertEquals(View.GONE, slot.getVisibility());

        AppData.AdsData entry = new AppData.AdsData();
        entry.setAdsName("digital_screen_banner_ad");
        entry.setEnableAds(true);
        // With cross_promotion the slot is shown, and a tap opens the call-to-action address held
        // in SplashActivity.bannerAdsData.
        entry.setPublishers("cross_promotion");
        SplashActivity.adsDataList.add(entry);
        DigitalClockActivity a = start();
        slot = a.findViewById(R.id.fl_digitalscreen_banner_ad);
        assertEquals(View.VISIBLE, slot.getVisibility());
        SplashActivity.bannerAdsData.setAdCallToActionUrl("https://promo.example/app");
        slot.performClick();
        assertEquals("https://promo.example/app", shadowOf(a).getNextStartedActivity().getDataString());

        // The same entry switched to ad_unit makes the next activity add an AdView as the slot's
        // last child; idling lets its load complete.
        entry.setPublishers("ad_unit");
        MobileAds.setTestFill(true);
        slot = start().findViewById(R.id.fl_digitalscreen_banner_ad);
        shadowOf(Looper.getMainLooper()).idle();
        AdView banner = (AdView) slot.getChildAt(slot.getChildCount() - 1);
        assertTrue(banner.isLoaded());
        assertEquals(View.VISIBLE, slot.getVisibility());
    }
}
