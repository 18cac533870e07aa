/*
 * Runs a live wallpaper whose engine redraws a clock on the wallpaper surface about once a second.
 * Each ClockEngine loads its settings from the default shared preferences when it is built and
 * keeps them current through a change listener. A Runnable that re-posts itself on the engine's
 * Handler locks the surface canvas, fills it with the background colour and has an AnalogClock
 * object draw the current time with those settings and the battery level. Surface size comes from
 * onSurfaceChanged, while visibility changes and surface destruction start or stop the redraw
 * loop.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

/**
 * Live wallpaper that draws a digital clock and redraws it about once a second while visible.
 */
public class ClockWallpaperService extends WallpaperService {

    /**
     * The system calls this for each wallpaper instance, so every engine gets its own preferences
     * listener and its own redraw loop.
     */
    public WallpaperService.Engine onCreateEngine() {
        return new ClockEngine();
    }

    public class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public Paint paint = new Paint();
        public final Handler handler = new Handler();
        /**
         * Checked by drawRunnable before it reschedules itself; it is cleared when the wallpaper
         * is hidden or its surface is destroyed.
         */
        public boolean visible = true;

        public boolean showDate;
        public boolean showDay;
        public boolean showSeconds;
        public boolean showBattery;
        public boolean showShadow;
        public boolean use24h;
        public int clockColor;
        public int bgColor;
        public String font;
        public String position;
        /**
         * Preference "size"; drawClock turns it into a fraction of the surface width.
         */
        public int size;

        public int dateFormatIndex;
        public AnalogClock clock;
        /**
         * Surface size in pixels, zero until the first onSurfaceChanged call.
         */
        public int width;
        public int height;
        public SharedPreferences prefs;

        public final void drawClock(Canvas canvas) {

            // Maps size to a fraction of the width. The default 9 gives 10/11 ≈ 0.909, so a
            // 1080-px-wide surface gets a clock size of (int)(1080 × 0.909) = 981 px; size 10
            // gives the full width.
            float scale = (size + 1) / 11.0F;

            // Vertical centre of the clock: top, bottom or middle of the surface
            int y;
            // Top and bottom placements are measured in half-widths. On a 1080×1920 surface
            // position "1" gives y = 540, "3" gives 1920 − 540 = 1380, and any other value gives
            // 960.
            if (position.equals("1")) {
                y = this.width / 2;
            } else if (position.equals("3")) {
                y = this.height - (this.width / 2);
            } else {
                y = this.height / 2;
            }

            // Filling with the background first wipes the previous frame, because a locked canvas
            // is not guaranteed to be blank.
            canvas.drawColor(this.bgColor);

            // The battery level is read again on every frame, so each redraw queries the sticky
            // battery broadcast.
            clock.configure(
                    this.width / 2,
                    y,
                    (int) ((float) this.width * scale),
                    new Date(),
                    this.paint,
                    this.showDate,
                    this.showDay,
                    this.clockColor,
                    this.bgColor,
                    this.use24h,
                    this.showShadow,
                    getBatteryPercentage(ClockWallpaperService.this),
                    this.showSeconds,
                    this.showBattery,
                    this.dateFormatIndex,
                    this.font
            );
            clock.draw(canvas);
        }

        public final Runnable drawRunnable = new Runnable() {
            public void run() {
                try {
                    ClockEngine engine = ClockEngine.this;
                    SurfaceHolder holder = engine.getSurfaceHolder();
                    Canvas c = null;
                    try {
                        // lockCanvas returns null while the surface isn't ready, for example
                        // before it has been created. The frame is then skipped, but the loop
                        // still reschedules.
                        c = holder.lockCanvas();
                        if (c != null) {
                            // Drawing errors are swallowed, so one bad frame does not stop the
                            // loop.
                            try {
                                engine.drawClock(c);
                            } catch (Throwable ignored) {
                            }
                        }
                    } finally {
                        // Unlocking in finally posts the frame and releases the surface even if
                        // drawing threw.
                        if (c != null) {
                            holder.unlockCanvasAndPost(c);
                        }
                    }
                    // Removing pending posts before re-posting leaves at most one queued run, even
                    // when the constructor or onVisibilityChanged has also posted.
                    engine.handler.removeCallbacks(engine.drawRunnable);
                    if (engine.visible) {
                        engine.handler.postDelayed(engine.drawRunnable, 1000L);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        };

        /**
         * Reads every setting with its default, registers for changes, prepares an anti-aliased
         * stroked paint and posts the first draw at once.
         */
        public ClockEngine() {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService.this);
            this.prefs.registerOnSharedPreferenceChangeListener(this);

            this.showDate = this.prefs.getBoolean("date", true);
            this.showDay = this.prefs.getBoolean("day", true);
            this.showSeconds = this.prefs.getBoolean("sec", true);
            this.showBattery = this.prefs.getBoolean("bat", true);
            this.showShadow = this.prefs.getBoolean("shadow", false);
            this.use24h = this.prefs.getBoolean("24h", true);
            this.size = this.prefs.getInt("size", 9);
            this.position = this.prefs.getString("pos", "2");
            this.clockColor = this.prefs.getInt("clockcolor", getResources().getColor(R.color.black));
            this.bgColor = this.prefs.getInt("bgcolor", getResources().getColor(R.color.color_14));
            this.dateFormatIndex = this.prefs.getInt("form", 0);

            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(5.0F);

            this.font = this.prefs.getString("font", "1");

            this.clock = new AnalogClock(ClockWallpaperService.this.getApplicationContext());
            this.handler.post(drawRunnable);
        }

        /**
         * Each key refreshes only its own field, and the new value shows on the next scheduled
         * frame rather than immediately.
         */
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("shadow".equals(key)) {
                this.showShadow = sharedPreferences.getBoolean("shadow", true);
            }

            if ("24h".equals(key)) {
                this.use24h = sharedPreferences.getBoolean("24h", true);
            }

            if ("date".equals(key)) {
                this.showDate = sharedPreferences.getBoolean("date", true);
            }
            if ("day".equals(key)) {
                this.showDay = sharedPreferences.getBoolean("day", true);
            }
            if ("sec".equals(key)) {
                this.showSeconds = sharedPreferences.getBoolean("sec", true);
            }
            if ("bat".equals(key)) {
                this.showBattery = sharedPreferences.getBoolean("bat", true);
            }
            if ("clockcolor".equals(key)) {
                this.clockColor = sharedPreferences.getInt("clockcolor", getResources().getColor(R.color.black));
            }
            if ("bgcolor".equals(key)) {
                this.bgColor = sharedPreferences.getInt("bgcolor", getResources().getColor(R.color.color_14));
            }
            if ("font".equals(key)) {
                this.font = sharedPreferences.getString("font", "1");
            }
            if ("size".equals(key)) {
                this.size = sharedPreferences.getInt("size", 9);
            }
            if ("form".equals(key)) {
                this.dateFormatIndex = sharedPreferences.getInt("form", 0);
            }
            if ("pos".equals(key)) {
                this.position = sharedPreferences.getString("pos", "2");
            }
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Records the size that drawClock uses to place and scale the clock.
            this.width = w;
            this.height = h;

            super.onSurfaceChanged(holder, format, w, h);
        }

        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the flag as well as removing callbacks stops drawRunnable from rescheduling
            // itself; the preference listener is dropped along with the loop.
            this.visible = false;
            this.handler.removeCallbacks(this.drawRunnable);
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);

        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Becoming visible draws immediately instead of waiting up to a second, and hiding
            // cancels the pending redraw.
            if (visible) {
                this.handler.post(this.drawRunnable);
            } else {
                this.handler.removeCallbacks(this.drawRunnable);
            }

        }
    }

    /**
     * Reads the sticky battery-changed broadcast by registering a null receiver, which returns the
     * last broadcast without subscribing. It returns 50 when level or scale is missing; otherwise
     * level 3 of scale 4 gives (int)(0.75 × 100) = 75.
     */
    private int getBatteryPercentage(Context context) {
        int scale;
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) {
            return 50;
        }
        return (int) ((((float) level) / scale) * 100);
    }
}
