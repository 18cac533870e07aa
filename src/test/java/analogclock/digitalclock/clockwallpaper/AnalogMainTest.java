/*
 * Robolectric test of the analog hub screen. After setup, the ad container's first child must be a
 * banner. Each of the five buttons must shrink while pressed, return to full size on release, and
 * start its screen; the wallpaper button instead starts the live-wallpaper chooser with this
 * program's wallpaper service preselected.
 */
package analogclock.digitalclock.clockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.analogee.AnaClockWallpaperService;
import analogclock.digitalclock.clockwallpaper.analogee.BackGroundActivity;
import analogclock.digitalclock.clockwallpaper.analogee.ClockDialActivity;
import analogclock.digitalclock.clockwallpaper.analogee.DigitalStyleActivity;
import analogclock.digitalclock.clockwallpaper.analogee.HandStyleActivity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalogMainTest {
    @Test
    public void hubShowsBannerAndEachPressedButtonShrinksAndOpensItsScreen() {
        AnalogMain hub = Robolectric.buildActivity(AnalogMain.class).setup().get();
        assertTrue(hub.adContainer.getChildAt(0) instanceof AdView);

        // Parallel arrays: screens[i] is what buttons[i] opens, and null marks the wallpaper
        // button, which starts an action rather than a class.
        View[] buttons = {hub.clockStyleButton, hub.digitalStyleButton, hub.handStyleButton, hub.backgroundButton, hub.wallpaperButton};
        Class<?>[] screens = {ClockDialActivity.class, DigitalStyleActivity.class, HandStyleActivity.class, BackGroundActivity.class, null};
        for (int i = 0; i < buttons.length; i++) {
            touch(buttons[i], MotionEvent.ACTION_DOWN);
            assertTrue(buttons[i].getScaleX() < 1f);
            touch(buttons[i], MotionEvent.ACTION_UP);
            assertEquals(1f, buttons[i].getScaleX(), 0f);
            // Removes the intent from the recorded queue, so each loop pass sees only the start
            // caused by its own button.
            Intent started = shadowOf(hub).getNextStartedActivity();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            } else {
                assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
                // The chooser must be given the wallpaper service's component as its extra.
                assertEquals(new ComponentName(hub, AnaClockWallpaperService.class),
                        started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            }
        }
    }

    /**
     * Touches at (5, 5) inside the view, then runs main-thread work due in the next 300 ms, so
     * delayed effects of the touch finish before the asserts.
     */
    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
