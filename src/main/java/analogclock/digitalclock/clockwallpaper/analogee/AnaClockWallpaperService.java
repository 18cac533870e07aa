package analogclock.digitalclock.clockwallpaper.analogee;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Calendar;

/**
 * Live wallpaper of the analog clock: the background, dial, digital style and hands chosen in the
 * pickers (saved in "CLOCK_WALLPAPER"), redrawn about once a second while visible.
 */
public class AnaClockWallpaperService extends WallpaperService {

    public WallpaperService.Engine onCreateEngine() {
        return new AnaClockEngine();
    }

    /**
     * Reads the saved choices for every frame, so a choice made in a picker shows on the next tick.
     */
    public class AnaClockEngine extends WallpaperService.Engine {
        public final Handler handler = new Handler();
        public boolean visible;
        public int width;
        public int height;

        public final Runnable drawRunnable = new Runnable() {
            public void run() {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas c = null;
                try {
                    c = holder.lockCanvas();
                    // Null while no surface is available; the frame is then skipped.
                    if (c != null) {
                        drawClock(c);
                    }
                } catch (Resources.NotFoundException e) {
                    // A saved choice that names no drawable of this build: the frame is skipped.
                } finally {
                    if (c != null) {
                        holder.unlockCanvasAndPost(c);
                    }
                }
                handler.removeCallbacks(drawRunnable);
                if (visible) {
                    handler.postDelayed(drawRunnable, 1000L);
                }
            }
        };

        public final void drawClock(Canvas canvas) {
            SharedPreferences settings = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
            int cx = width / 2;
            int cy = height / 2;
            int r = Math.min(width, height) * 9 / 20;

            drawImage(canvas, settings.getInt("clockbackground", R.drawable.back_1), 0, 0, width, height);
            drawImage(canvas, settings.getInt("clockdial", R.drawable.clock_dial_1), cx - r, cy - r, cx + r, cy + r);
            // The digital style sits below the centre, r wide, in its own proportions.
            Drawable style = getResources().getDrawable(settings.getInt("digitalstyle", R.drawable.digital_style_1), null);
            int styleHeight = r * style.getIntrinsicHeight() / style.getIntrinsicWidth();
            drawImage(canvas, style, cx - r / 2, cy + r / 4, cx + r / 2, cy + r / 4 + styleHeight);

            Calendar now = Calendar.getInstance();
            float seconds = now.get(Calendar.SECOND);
            float minutes = now.get(Calendar.MINUTE) + seconds / 60;
            float hours = now.get(Calendar.HOUR) + minutes / 60;
            // The longest hand first, so each shorter one on top leaves the longer one's tip showing.
            drawHand(canvas, settings.getInt("secStyleimage", R.drawable.sec_1), seconds * 6, r * 9 / 10, cx, cy);
            drawHand(canvas, settings.getInt("minstyleimage", R.drawable.min_1), minutes * 6, r * 7 / 10, cx, cy);
            drawHand(canvas, settings.getInt("hourstyleimage", R.drawable.hour_1), hours * 30, r / 2, cx, cy);
        }

        /**
         * A hand image points from its centre to 12 o'clock; it is drawn length long from the clock
         * centre, in its own proportions, turned by degrees.
         */
        public void drawHand(Canvas canvas, int id, float degrees, int length, int cx, int cy) {
            Drawable hand = getResources().getDrawable(id, null);
            int halfWidth = length * hand.getIntrinsicWidth() / hand.getIntrinsicHeight();
            canvas.save();
            canvas.rotate(degrees, cx, cy);
            drawImage(canvas, hand, cx - halfWidth, cy - length, cx + halfWidth, cy + length);
            canvas.restore();
        }

        public void drawImage(Canvas canvas, int id, int left, int top, int right, int bottom) {
            drawImage(canvas, getResources().getDrawable(id, null), left, top, right, bottom);
        }

        public void drawImage(Canvas canvas, Drawable drawable, int left, int top, int right, int bottom) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            this.width = w;
            this.height = h;
            super.onSurfaceChanged(holder, format, w, h);
        }

        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            this.handler.removeCallbacks(this.drawRunnable);
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                this.handler.post(this.drawRunnable);
            } else {
                this.handler.removeCallbacks(this.drawRunnable);
            }
        }
    }
}
