/*
 * Checks the digital wallpaper engine by handing drawClock a Canvas that records each drawText
 * string with its typeface, plus the last drawColor. Before each test, a sticky battery broadcast
 * with level 3 of scale 4 is sent, and an engine is created with a 480x800 surface. The tests
 * cover the default layout, how changes to the 24h, battery, day, date, colour, font and
 * date-format preferences alter the frame, and the 50% fallback for a battery intent without level
 * and scale, which WidgetService shares.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analogclock.digitalclock.clockwallpaper.R;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {
    /** Records what one frame writes, in which typeface, over which background. */
    static class Frame extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Typeface> faces = new ArrayList<>();
        /**
         * Only the last drawColor is kept.
         */
        int background;

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            faces.add(paint.getTypeface());
        }

        @Override
        public void drawColor(int color) {
            background = color;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, which SettingsActivity writes and the engine reads.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    ClockWallpaperService.ClockEngine engine;

    @Before
    public void createEngine() {
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        engine = (ClockWallpaperService.ClockEngine) service.onCreateEngine();
        // Only the size matters here, so no holder is passed.
        engine.onSurfaceChanged(null, 0, 480, 800);
    }

    void battery(Intent sticky) {
        // Sticky, so the last battery intent stays available to whoever reads it later.
        app.sendStickyBroadcast(sticky);
    }

    Frame frame() {
        Frame frame = new Frame();
        engine.drawClock(frame);
        return frame;
    }

    @Test
    public void drawsTheClockAndFollowsAChangedPreference() {
        Frame f = frame();
        assertEquals(app.getResources().getColor(R.color.color_14), f.background);
        // Text 0 is the time as HH:mm and text 1 is the seconds with a leading colon.
        assertTrue(f.texts.get(0), f.texts.get(0).matches("\\d\\d:\\d\\d"));
        assertTrue(f.texts.get(1), f.texts.get(1).matches(":\\d\\d"));
        assertEquals("75%", f.texts.get(2));
        // Texts 3 to 9 are the seven day labels, drawn in this fixed order.
        assertEquals(List.of("WED", "THU", "FRI", "SAT", "TUE", "MON", "SUN"), f.texts.subList(3, 10));
        // With no format chosen, the date is drawn as d MMM yyyy.
        assertEquals(new SimpleDateFormat("d MMM yyyy").format(new Date()), f.texts.get(10));

        prefs.edit().putBoolean("24h", false).putBoolean("bat", false).putBoolean("day", false)
                .putBoolean("date", false).putInt("bgcolor", Color.BLUE).commit();
        f = frame();
        assertEquals(Color.BLUE, f.background);
        // Three texts remain (time, AM/PM, seconds), since "sec" was left unchanged.
        assertEquals(3, f.texts.size());
        assertTrue(f.texts.get(0).matches("\\d\\d:\\d\\d"));
        assertTrue(f.texts.get(1), f.texts.get(1).matches("AM|PM"));
        assertTrue(f.texts.get(2).matches(":\\d\\d"));
    }

    @Test
    public void everyFontAndDateFormatChoiceReachesTheDrawing() {
        for (int i = 1; i <= 10; i++) {
            prefs.edit().putString("font", String.valueOf(i)).commit();
            // Font values "1" to "10" map to a.ttf to j.ttf: "3" gives 'a' + 2, so c.ttf. Only the
            // first text's face is checked.
            assertEquals((char) ('a' + i - 1) + ".ttf", SettingsActivityTest.family(frame().faces.get(0)));
        }
        // The formats the settings screen offers; the chosen index is stored under "form".
        CharSequence[] offered = new SettingsActivity().dateFormats;
        for (int i = 0; i < offered.length; i++) {
            prefs.edit().putInt("form", i).commit();
            List<String> texts = frame().texts;
            // The date is always the last text drawn.
            assertEquals(new SimpleDateFormat(offered[i].toString()).format(new Date()), texts.get(texts.size() - 1));
        }
    }

    @Test
    public void batteryWithoutLevelOrScaleShowsFifty() {
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED));
        // Missing extras give 50%, both in the wallpaper and in the widget service.
        assertTrue(frame().texts.contains("50%"));
        assertEquals(50, Robolectric.setupService(WidgetService.class).getBatteryPercent());
    }
}
