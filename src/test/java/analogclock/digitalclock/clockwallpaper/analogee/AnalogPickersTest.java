/*
 * Drives the dial, digital-style, hand and background picker screens under Robolectric. Each
 * picker test opens a screen, checks its list size, taps one row, and then checks that the screen
 * finishes and that the chosen drawable ids land in the "CLOCK_WALLPAPER" preferences. The
 * back-button test checks that without a loaded interstitial the screen closes at once, and with
 * one it closes only after the main looper runs. noFill switches the ad test fill off after every
 * test, so one test's setting never reaches the next.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.MobileAds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalogPickersTest {
    /**
     * The same preference file the analog wallpaper engine reads; here it is only read by
     * assertions, except for the gallery flag.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CLOCK_WALLPAPER", Context.MODE_PRIVATE);

    @After
    public void noFill() {
        MobileAds.setTestFill(false);
    }

    static <T extends Activity> T start(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        // Runs work posted during setup before the test acts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the item at position in a picker showing count items. */
    static <T extends Activity> T tap(Class<T> type, int list, int count, int position) {
        T screen = start(type);
        RecyclerView rv = screen.findViewById(list);
        // Checking the count first makes a wrong list size fail here, not as a null view holder on
        // the next line.
        assertEquals(count, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return screen;
    }

    static boolean back(Activity screen) {
        screen.findViewById(R.id.btnBack).performClick();
        return screen.isFinishing();
    }

    @Test
    public void dialPickerSavesTheTappedDialAndCloses() {
        // Position 4 is the fifth and last dial, which saves no_dial.
        assertTrue(tap(ClockDialActivity.class, R.id.rvClockStyle, 5, 4).isFinishing());
        assertEquals(R.drawable.no_dial, prefs.getInt("clockdial", 0));
        assertTrue(back(start(ClockDialActivity.class)));
    }

    @Test
    public void digitalStylePickerSavesTheTappedStyleAndCloses() {
        assertTrue(tap(DigitalStyleActivity.class, R.id.rvDigitalClockStyle, 4, 2).isFinishing());
        assertEquals(R.drawable.digital_style_3, prefs.getInt("digitalstyle", 0));
    }

    @Test
    public void handPickerSavesAllFourPartsOfTheTappedSetAndCloses() {
        assertTrue(tap(HandStyleActivity.class, R.id.rvHandStyle, 4, 1).isFinishing());
        // One tap writes four keys: the set's preview and its hour, minute and second images.
        assertEquals(R.drawable.clockhands_prview_2, prefs.getInt("handstyleimage", 0));
        assertEquals(R.drawable.hour_2, prefs.getInt("hourstyleimage", 0));
        assertEquals(R.drawable.min_2, prefs.getInt("minstyleimage", 0));
        assertEquals(R.drawable.sec_2, prefs.getInt("secStyleimage", 0));
    }

    @Test
    public void backgroundPickerSavesTheTappedBackgroundAndClearsTheGalleryFlag() {
        // The flag is set first so the assertion shows that the tap cleared it; the default true
        // in the check also fails on a missing key.
        prefs.edit().putBoolean("gallaryflag", true).commit();
        assertTrue(tap(BackGroundActivity.class, R.id.rvBackground, 4, 3).isFinishing());
        assertEquals(R.drawable.back_4, prefs.getInt("clockbackground", 0));
        assertFalse(prefs.getBoolean("gallaryflag", true));
    }

    @Test
    public void backClosesTheScreenItIsPressedOnAtOnceWithoutAnAdAndAfterTheAdWithOne() {
        // Clears the static screens collection in InterstitialAds, so screens left by earlier
        // tests do not count here.
        InterstitialAds.screens.clear();
        // The hand picker opened over the digital-style picker and closed: Back on the one in front.
        ActivityController<DigitalStyleActivity> digital = Robolectric.buildActivity(DigitalStyleActivity.class).setup().pause();
        ActivityController<HandStyleActivity> hands = Robolectric.buildActivity(HandStyleActivity.class).setup();
        assertTrue(back(hands.get()));
        // The finished hand picker is taken through pause, stop and destroy before the one behind
        // resumes, in the order the system uses.
        hands.pause().stop().destroy();
        digital.resume();
        assertTrue(back(digital.get()));

        MobileAds.setTestFill(true);
        Activity screen = start(HandStyleActivity.class);
        // With fill on, Back does not finish at once; the screen finishes only once the looper has
        // run.
        assertFalse(back(screen));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
