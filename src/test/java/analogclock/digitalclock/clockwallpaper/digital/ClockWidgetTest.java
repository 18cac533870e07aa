/*
 * Follows a home-screen widget through its lifecycle. Creating it starts WidgetService, and one
 * update pass pushes a square bitmap as wide as the display whose tap opens SettingsActivity.
 * Destroying the service while the widget is enabled schedules a restart alarm, and once the
 * disable broadcast has stopped the service, a later destroy schedules nothing. ProviderUpdates
 * makes updates addressed to the provider reach its widget ids, so getViewFor can read them.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import analogclock.digitalclock.clockwallpaper.R;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RemoteViews;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockWidgetTest.ProviderUpdates.class)
public class ClockWidgetTest {
    /** Delivers an update addressed to the provider to each of its widgets, as the system does. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Resolves the provider to its widget ids and hands the views to the id-based
            // overload.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enabledWidgetGetsTheClockAndOpensSettingsUntilDisabled() {
        // A battery intent is in place before the service first draws.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Creating the widget makes the provider start the service, which is picked up on the next
        // line.
        int id = shadowOf(manager).createWidget(ClockWidget.class, R.layout.preview);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());

        // one tick of the service's timer, run here
        WidgetService service = Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1).get();
        // The timer is cancelled so its own ticks do not run; the test runs one UpdateTask itself.
        service.timer.cancel();
        assertNotNull("started as a foreground service, it enters the foreground", shadowOf(service).getLastForegroundNotification());
        service.new UpdateTask().run();
        ImageView clock = shadowOf(manager).getViewFor(id).findViewById(R.id.rl);
        Bitmap pushed = ((BitmapDrawable) clock.getDrawable()).getBitmap();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // The pushed bitmap is display width by display width.
        assertEquals(width, pushed.getWidth());
        assertEquals(width, pushed.getHeight());
        clock.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // killed while enabled: a restart is scheduled; disabling stops it for good
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        service.onDestroy();
        // Destroyed while the widget is enabled, the service schedules a restart alarm.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        new ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A fresh instance destroyed after disabling schedules no alarm, so the disabled state
        // outlives the instance that received the broadcast.
        Robolectric.buildService(WidgetService.class).create().destroy();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
