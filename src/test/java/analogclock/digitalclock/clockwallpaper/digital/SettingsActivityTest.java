/*
 * Exercises the digital wallpaper settings screen. Controls start from the saved preferences, each
 * control writes its preference back, and the preview button opens the live wallpaper chooser for
 * ClockWallpaperService. The switch test checks that the seconds, battery, date and day switches
 * depend on the 24-hour switch: turning 24h off clears all four, and while it is off they refuse
 * with a toast. The last test checks that Back closes at once without an ad and only after the
 * looper runs with one; family is also used by ClockWallpaperServiceTest.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import androidx.appcompat.widget.SwitchCompat;
import app.widget.color.picker.ColorPickerDialog;
import com.google.android.gms.ads.MobileAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static String family(Typeface face) {
        // Under legacy graphics, the typeface shadow keeps its font description, whose family name
        // here is the asset file name, such as "c.ttf".
        return ((ShadowLegacyTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
    }

    SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void controlsRestoreAndSaveTheirPreferences() {
        // Saved before the activity is built, so the controls show these values on creation.
        prefs.edit().putInt("size", 3).putInt("clockcolor", Color.RED).commit();
        SettingsActivity a = start();
        SeekBar size = a.findViewById(R.id.size_seek);
        ColorPickerPanelView clockPanel = a.findViewById(R.id.d);
        assertEquals(3, size.getProgress());
        assertEquals(Color.RED, clockPanel.getColor());

        a.findViewById(R.id.preview).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(a, ClockWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        size.setProgress(7);
        // smtt turns the shadow on and bg5 saves color_6, as checked at the end.
        a.findViewById(R.id.smtt).performClick();
        a.findViewById(R.id.bg5).performClick();
        assertEquals("Color Selected", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.is).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        // radio0 to radio9 each show their own font a.ttf to j.ttf; ids are looked up by name from
        // the index.
        for (int i = 0; i < 10; i++) {
            RadioButton button = fonts.findViewById(a.getResources().getIdentifier("radio" + i, "id", a.getPackageName()));
            assertEquals((char) ('a' + i) + ".ttf", family(button.getTypeface()));
        }
        // radio2 is the third font, saved as "3" (index + 1), and choosing it closes the dialog.
        fonts.findViewById(R.id.radio2).performClick();
        assertFalse(fonts.isShowing());

        a.findViewById(R.id.dateformat).performClick();
        AlertDialog formats = ShadowAlertDialog.getLatestAlertDialog();
        // The tapped index is saved as-is under "form".
        shadowOf(formats).clickOnItem(4);
        assertFalse(formats.isShowing());

        clockPanel.performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The picker starts from the saved red (255, 0, 0), so raising blue to 200 gives rgb(255,
        // 0, 200).
        picker.blueBar.setProgress(200);
        picker.okButton.performClick();
        int picked = Color.rgb(255, 0, 200);
        assertEquals(picked, clockPanel.getColor());

        // The saves are checked only after all interactions, showing that each control wrote
        // through on its own.
        assertEquals(7, prefs.getInt("size", 0));
        assertTrue(prefs.getBoolean("shadow", false));
        assertEquals(a.getResources().getColor(R.color.color_6), prefs.getInt("bgcolor", 0));
        assertEquals("3", prefs.getString("font", null));
        assertEquals(4, prefs.getInt("form", 0));
        assertEquals(picked, prefs.getInt("clockcolor", 0));
    }

    @Test
    public void displaySwitchesNeed24HourFormat() {
        SettingsActivity a = start();
        SwitchCompat format = a.findViewById(R.id.format);
        SwitchCompat sec = a.findViewById(R.id.show_sec);
        SwitchCompat bat = a.findViewById(R.id.show_battery);
        // "sec" starts on, so one click saves false; the default true in the check also fails on a
        // missing key.
        sec.performClick();
        assertFalse(prefs.getBoolean("sec", true));

        // Turning 24h off unchecks all four dependent switches and saves them as off.
        format.performClick();
        assertFalse(prefs.getBoolean("24h", true));
        for (int id : new int[]{R.id.show_sec, R.id.show_battery, R.id.show_date, R.id.show_day}) {
            assertFalse(((SwitchCompat) a.findViewById(id)).isChecked());
        }
        for (String key : new String[]{"sec", "bat", "date", "day"}) {
            assertFalse(prefs.getBoolean(key, true));
        }

        // While 24h is off, the click is undone, a toast explains why, and nothing is saved.
        bat.performClick();
        assertFalse(bat.isChecked());
        assertEquals("Enable 24 hour format first", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("bat", true));

        // With 24h back on, the same click sticks and saves.
        format.performClick();
        assertTrue(prefs.getBoolean("24h", false));
        bat.performClick();
        assertTrue(bat.isChecked());
        assertTrue(prefs.getBoolean("bat", false));
    }

    @Test
    public void backClosesTheScreenAfterALoadedInterstitial() {
        SettingsActivity plain = start();
        shadowOf(Looper.getMainLooper()).idle();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        MobileAds.setTestFill(true);
        try {
            SettingsActivity withAd = start();
            shadowOf(Looper.getMainLooper()).idle();
            withAd.onBackPressed();
            assertFalse(withAd.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(withAd.isFinishing());
        } finally {
            // Reset in finally, so a failed assertion cannot leave fill on for later tests.
            MobileAds.setTestFill(false);
        }
    }
}
