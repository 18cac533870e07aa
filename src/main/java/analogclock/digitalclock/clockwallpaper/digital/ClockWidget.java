/*
 * Starts WidgetService when the first clock widget is placed and stops it when the last one is
 * removed, leaving widget updates to the base class.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ClockWidget extends AppWidgetProvider {
    @Override
    public void onDisabled(Context context) {
        WidgetService.stopped = true;
        context.stopService(new Intent(context, WidgetService.class));
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        // From API 26 on, this start goes through startForegroundService, which obliges the
        // service to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, WidgetService.class));
        } else {
            context.startService(new Intent(context, WidgetService.class));
        }
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
