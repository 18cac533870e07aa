/*
 * Redraws the home-screen clock widget once per second. onStartCommand enters the foreground on
 * Android O and later, then schedules UpdateTask on a Timer at a fixed 1000 ms rate. Each run
 * re-reads the default shared preferences, configures a new AnalogClock view sized to the screen
 * width, draws it into a square bitmap and sends it through RemoteViews to the ClockWidget
 * provider. onDestroy cancels the timer and, on O and later, reads the static stopped flag to
 * decide between arming an alarm that restarts the service and cancelling that alarm.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import analogclock.digitalclock.clockwallpaper.R;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RemoteViews;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class WidgetService extends Service {
	public AnalogClock clockView;
	public Timer timer;
	public TimerTask timerTask;
	public Paint paint;
	public int screenWidth;
	public boolean dateEnabled;
	public boolean dayEnabled;
	public int backgroundColor;
	public boolean secondsEnabled;
	public boolean batteryEnabled;
	public boolean use24Hour;
	public boolean shadowEnabled;
	public int clockSize;
	public int clockColor;
	public int dateFormatIndex;
	public String font;
	/**
	 * Static, so it is shared across service instances; onStartCommand resets it to false, and
	 * onDestroy uses it to choose between restart and cancel.
	 */
	public static boolean stopped=false;
	/**
	 * Returned by onBind; LocalBinder declares no members, so a bound client gets no handle to
	 * this service.
	 */
	public final IBinder binder = new LocalBinder();
	@SuppressLint("WrongConstant")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Clearing the flag on every start means a later destroy schedules a restart unless the
		// flag is set again first.
		stopped=false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The widget and the restart alarm start this as a foreground service, so it must enter
			// the foreground at once or the system ends the app.
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(new NotificationChannel("clock_widget", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			// The notification uses the low-importance channel created just above; its id 1 stays
			// the same across starts.
			startForeground(1, new Notification.Builder(this, "clock_widget").setSmallIcon(R.drawable.analog_clock_background).build());
		}
		timer = new Timer();
		timerTask = new UpdateTask();
		// A delay of 0 draws the widget at once; fixed-rate scheduling then aims at one run per
		// 1000 ms measured from the start.
		timer.scheduleAtFixedRate(timerTask, 0, 1000);
		// START_STICKY asks the system to recreate the service after it kills the process.
		return START_STICKY;
	}

	/**
	 * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its last
	 * intent without keeping a registration. Level 45 with scale 100 gives 45; level 3 with scale
	 * 4 gives 75; a missing extra gives 50.
	 */
	public int getBatteryPercent() {
		Intent batIntent = registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		int level = batIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		if (level == -1 || scale == -1) {
			return 50;
		}
		return (int) (((float) level / (float) scale) * 100.0f);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Called before onStartCommand in each new instance, so any earlier foreground
		// notification is removed until startForeground runs again.
		stopForeground(true);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onDestroy() {
		if (timer != null) {
			// cancel stops further UpdateTask runs and purge drops the cancelled task from the
			// timer's queue.
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (stopped == false) {
				AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				// Trigger time 1000 ms after the epoch is already past, so the alarm fires as soon
				// as possible and restarts the service in the foreground. Request code 1230
				// matches the cancel branch, so both refer to the same PendingIntent.
				alarm.set(AlarmManager.RTC, 1000, PendingIntent
						.getForegroundService(this, 1230, new Intent(this,
								WidgetService.class), 0));
			} else {
				AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				alarm.cancel(PendingIntent.getForegroundService(this, 1230, new Intent(this,
						WidgetService.class), 0));
				stopSelf();
			}
		}
		super.onDestroy();
	}

	public class LocalBinder extends Binder {
	}

	public class UpdateTask extends TimerTask {
		@SuppressLint("WrongConstant")
		@Override
		public void run() {
			// A new RemoteViews is built each tick, so every update carries the full layout state.
			RemoteViews views=new RemoteViews(getPackageName(),R.layout.preview);
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(WidgetService.this);
			dateEnabled = preferences.getBoolean("date", true);
			dayEnabled = preferences.getBoolean("day", true);
			secondsEnabled = preferences.getBoolean("sec", true);
			batteryEnabled = preferences.getBoolean("bat", true);
			shadowEnabled = preferences.getBoolean("shadow", true);
			use24Hour = preferences.getBoolean("24h", false);
			// Default size 9 gives a scale of (9 + 1) / 11, about 0.91, below.
			clockSize = preferences.getInt("size", 9); //9
			clockColor = preferences.getInt("clockcolor", Color.WHITE);
			font = preferences.getString("font", "1");
			backgroundColor = preferences.getInt("bgcolor", Color.BLACK);
			dateFormatIndex = preferences.getInt("form", 0);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			clockView = new AnalogClock(WidgetService.this);

			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) WidgetService.this.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			// Worked example: a 1080 px wide screen with size 9 passes 1080 * 10 / 11 = 981 as the
			// third argument; size 10 passes the full 1080.
			float scale = ((float) (clockSize + 1)) / 11.0f;
			// The centre is placed at half the screen width on both axes, matching the square
			// bitmap drawn below.
			clockView.configure(screenWidth / 2, screenWidth / 2, (int) (screenWidth * scale),
					new Date(), paint, dateEnabled, dayEnabled, clockColor,
					backgroundColor, use24Hour, shadowEnabled,  getBatteryPercent(),
					secondsEnabled, batteryEnabled, dateFormatIndex, font);
			// Plain pixel counts are passed as measure specs, which makes them unspecified-mode
			// specs of that size; layout then fixes the bounds to a screenWidth square.
			clockView.measure(screenWidth, screenWidth);
			clockView.layout(0, 0, screenWidth, screenWidth);

			Bitmap result = Bitmap.createBitmap(screenWidth, screenWidth,
					Bitmap.Config.ARGB_8888);
			result = result.copy(Bitmap.Config.ARGB_8888, true);
			Canvas canvas = new Canvas(result);
			clockView.draw(canvas);
			// The drawn bitmap replaces the image of view rl, the same view that gets the click
			// handler.
			views.setImageViewBitmap(R.id.rl, result);
			ComponentName thiswidget = new ComponentName(WidgetService.this, ClockWidget.class);
			// Tapping the widget opens SettingsActivity.
			views.setOnClickPendingIntent(R.id.rl, PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), SettingsActivity.class), 0));
			AppWidgetManager manager = AppWidgetManager.getInstance(WidgetService.this);
			// Updating by component name applies these views to every placed instance of
			// ClockWidget.
			manager.updateAppWidget(thiswidget, views);
		}
	}
}
