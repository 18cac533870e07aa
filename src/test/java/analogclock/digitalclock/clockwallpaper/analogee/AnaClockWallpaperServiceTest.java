/*
 * Tests the analog wallpaper engine under Robolectric by handing its drawClock a recording Canvas
 * and checking which bitmaps it draws and at what rotation. A second test checks that redraws are
 * scheduled only while the wallpaper is visible and its surface exists. Before each test,
 * createEngine builds a fresh service and engine with a 480x800 surface, and tests steer the
 * engine through the shared "CLOCK_WALLPAPER" preferences. frame draws once and asserts that the
 * given drawables appear, and assertTurn compares angles while ignoring whole turns.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnaClockWallpaperServiceTest {
    /** Records the images one frame draws, each with the turn it is drawn at. */
    static class Frame extends Canvas {
        /**
         * Keyed by bitmap, so each image keeps only the turn of its last draw.
         */
        final Map<Bitmap, Float> images = new HashMap<>();
        /**
         * Sum of every rotate since the last restore; nesting depth is not tracked.
         */
        float turn;

        @Override
        public void rotate(float degrees) {
            turn += degrees;
        }

        @Override
        public void restore() {
            // Resets to zero instead of popping a saved state, so the turn recorded for one hand
            // does not carry into the next as long as the engine restores between them.
            turn = 0;
        }

        @Override // what a BitmapDrawable draws with under Robolectric's legacy graphics
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            images.put(bitmap, turn);
        }
    }

    AnaClockWallpaperService service;
    SharedPreferences prefs;
    AnaClockWallpaperService.AnaClockEngine engine;

    @Before
    public void createEngine() {
        service = Robolectric.setupService(AnaClockWallpaperService.class);
        prefs = service.getSharedPreferences("CLOCK_WALLPAPER", Context.MODE_PRIVATE);
        engine = (AnaClockWallpaperService.AnaClockEngine) service.onCreateEngine();
        // The surface size is given before any drawing, as the system would do.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
    }

    Frame frame(int... shown) {
        Frame frame = new Frame();
        engine.drawClock(frame);
        // Each id passed must be among the drawn images; with no ids this only draws.
        for (int id : shown) assertTrue(frame.images.containsKey(image(id)));
        return frame;
    }

    Bitmap image(int id) {
        return ((BitmapDrawable) service.getResources().getDrawable(id, null)).getBitmap();
    }

    static void assertTurn(float expected, float actual, float within) {
        // Folds the difference into [-180, 180), so angles a whole turn apart match; the +540
        // keeps the value positive, since Java's % takes the sign of the dividend. Example:
        // expected 350, actual 5 gives (5-350)%360 = -345, then +540 = 195, then %360 = 195, then
        // -180 = 15.
        assertEquals(0, ((actual - expected) % 360 + 540) % 360 - 180, within);
    }

    @Test
    public void drawsTheFirstItemsUntilChoicesAreSavedThenTheSavedOnesWithHandsAtTheTime() {
        // With nothing saved yet, the first item of each kind is drawn.
        frame(R.drawable.back_1, R.drawable.clock_dial_1, R.drawable.digital_style_1, R.drawable.hour_1, R.drawable.min_1, R.drawable.sec_1);

        prefs.edit().putInt("clockbackground", R.drawable.back_2).putInt("clockdial", R.drawable.clock_dial_3)
                .putInt("digitalstyle", R.drawable.digital_style_4).putInt("hourstyleimage", R.drawable.hour_4)
                .putInt("minstyleimage", R.drawable.min_4).putInt("secStyleimage", R.drawable.sec_4).commit();
        // The time is read after saving and just before drawing, so the expected angles come from
        // nearly the same instant as the frame.
        Calendar now = Calendar.getInstance();
        Frame f = frame(R.drawable.back_2, R.drawable.clock_dial_3, R.drawable.digital_style_4, R.drawable.hour_4, R.drawable.min_4, R.drawable.sec_4);
        assertFalse(f.images.containsKey(image(R.drawable.clock_dial_1)));
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        // 30 degrees per hour plus half a degree per minute; Calendar.HOUR runs 0-11. At 3:30:00,
        // minutes = 30 and the expected angle is (3 + 0.5) * 30 = 105.
        assertTurn((now.get(Calendar.HOUR) + minutes / 60) * 30, f.images.get(image(R.drawable.hour_4)), 1);
        assertTurn(minutes * 6, f.images.get(image(R.drawable.min_4)), 1);
        // The 7-degree tolerance leaves room for one tick of 6 degrees between reading now and
        // drawing.
        assertTurn(now.get(Calendar.SECOND) * 6, f.images.get(image(R.drawable.sec_4)), 7);
    }

    @Test
    public void redrawIsScheduledWhileVisibleAndStopsWhenHiddenOrDestroyed() {
        engine.onVisibilityChanged(true);
        // Idling runs the posted draw, which must have posted its next run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.handler.hasCallbacks(engine.drawRunnable));
        engine.onVisibilityChanged(false);
        // Hiding must remove the already pending callback, not only stop future ones.
        assertFalse(engine.handler.hasCallbacks(engine.drawRunnable));

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the surface while still visible must also clear the pending redraw.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertFalse(engine.handler.hasCallbacks(engine.drawRunnable));
    }
}
