/*
 * Renders a clock as text rather than hands: a large hh:mm or HH:mm time, with an AM/PM marker,
 * seconds and battery percentage in a small column to its right, a weekday row above and a date
 * line below, all sized and placed as fractions of radius around centerX and centerY. configure
 * must run before drawing, since onDraw draws nothing while paint is null. The time text comes
 * from the Date given to configure, while the date line and highlighted weekday come from the
 * device clock at draw time. The caller's Paint is changed throughout and keeps the last style,
 * shadow, alpha and colour.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AnalogClock extends View {
    public Calendar calendar;
    public int color;
    public int dateFormatIndex;

    /**
     * dateFormatIndex picks one of these twelve patterns; a value outside 0 to 11 throws at the
     * format step in onDraw, which is not inside a try.
     */
    public CharSequence[] dateFormats = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};
    public int backgroundColor;
    public float centerX;
    public float centerY;
    public Boolean use24Hour;
    public Boolean showShadow;
    public int batteryLevel;
    public boolean showBattery;
    public boolean showDate;
    public boolean showSeconds;
    public boolean showWeekdays;
    public Paint paint;
    public int radius;
    public String fontStyle;
    /**
     * Last typeface loaded successfully; kept across draws so an unrecognised or failed font style
     * reuses it.
     */
    public Typeface typeface;
    /**
     * Main time text size is radius times this factor; it persists between draws, so style 3,
     * which never sets it, inherits whatever the previous style left.
     */
    public double fontScale = 0.9d;

    public AnalogClock(Context context) {
        super(context);
        // Created here so configure can call setTime on it without a null check.
        calendar = Calendar.getInstance();
    }

    /**
     * use24Hour and showShadow must be non-null, because onDraw unboxes them outside any try.
     * showSeconds and showBattery are unboxed on assignment here, so null throws at once. Odd
     * diameters round down: 301 gives radius 150.
     */
    public void configure(float centerX, float centerY, int diameter, Date date, Paint paint, boolean showDate, boolean showWeekdays, int color, int backgroundColor, Boolean use24Hour, Boolean showShadow, int batteryLevel, Boolean showSeconds, Boolean showBattery, int dateFormatIndex, String fontStyle) {
        this.dateFormatIndex = dateFormatIndex;
        this.showBattery = showBattery;
        this.batteryLevel = batteryLevel;
        this.use24Hour = use24Hour;
        this.showSeconds = showSeconds;
        this.centerX = centerX;
        this.showShadow = showShadow;
        this.centerY = centerY;
        this.paint = paint;
        this.radius = diameter / 2;
        this.showDate = showDate;
        this.showWeekdays = showWeekdays;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
        // Only this snapshot feeds the time text; showing a new time needs another configure call
        // followed by a redraw.
        this.calendar.setTime(date);
    }

    /**
     * Draws in a fixed order on the shared paint: font, main time, right-hand column, weekday row,
     * date, then the shadow settings that carry over to the paint's next use.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String timeText;
        float time_x;
        float time_y;
        if (this.paint != null) {
            // A fresh calendar for the current moment, not the configured date; DAY_OF_WEEK runs
            // from 1 for Sunday to 7 for Saturday.
            GregorianCalendar today = new GregorianCalendar();
            int day = today.get(Calendar.DAY_OF_WEEK);
            // Uses the device's default locale, so MMM month abbreviations follow the device
            // language.
            String dateText = new SimpleDateFormat((String) this.dateFormats[this.dateFormatIndex]).format(today.getTime());
            Date time = this.calendar.getTime();

            // An unknown font style keeps the previously loaded typeface
            Typeface face = this.typeface;
            // A null fontStyle throws inside this try, is printed, and leaves typeface and
            // fontScale unchanged; a failed asset load also keeps the old typeface, though that
            // branch may already have changed fontScale.
            try {
                if (this.fontStyle.equals("1")) {
                    fontScale = 0.9d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "a.ttf");
                } else if (this.fontStyle.equals("2")) {
                    fontScale = 0.9d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "b.ttf");
                } else if (this.fontStyle.equals("3")) {
                    face = Typeface.createFromAsset(getContext().getAssets(), "c.ttf");
                } else if (this.fontStyle.equals("4")) {
                    fontScale = 0.83d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "d.ttf");
                } else if (this.fontStyle.equals("5")) {
                    fontScale = 0.94d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "e.ttf");
                } else if (this.fontStyle.equals("6")) {
                    fontScale = 0.94d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "f.ttf");
                } else if (this.fontStyle.equals("7")) {
                    fontScale = 0.75d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "g.ttf");
                } else if (this.fontStyle.equals("8")) {
                    fontScale = 0.9d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "h.ttf");
                } else if (this.fontStyle.equals("9")) {
                    fontScale = 0.9d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "i.ttf");
                } else if (this.fontStyle.equals("10")) {
                    fontScale = 0.84d;
                    face = Typeface.createFromAsset(getContext().getAssets(), "j.ttf");
                }
                this.typeface = face;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.paint.setTypeface(this.typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Metrics are read before setTextSize below, so they reflect the paint's size from the
            // previous draw, or its initial size on the first one.
            FontMetrics fontMetrics = new FontMetrics();
            this.paint.setTextAlign(Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);
            this.paint.setColor(this.color);
            this.paint.setStyle(Style.FILL);
            // Example: radius 150 with fontScale 0.9 gives text size 135.
            this.paint.setTextSize((float) (((double) this.radius) * this.fontScale));
            this.paint.setTypeface(this.typeface);
            this.paint.setAlpha(255);
            // The emboss filter is added only when showShadow is false and is cleared right after
            // the main time is drawn, so the smaller texts never get it.
            if (!this.showShadow.booleanValue()) {
                this.paint.setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
            }
            if (!this.use24Hour.booleanValue()) {
                String hours = new SimpleDateFormat("hh:mm").format(time);
                // The baseline is centerY minus the mean of ascent and descent, which centres the
                // glyphs vertically: ascent -40 and descent 10 put it at centerY + 15. The text is
                // shifted left by 0.1 radius, 15 pixels for radius 150, leaving room for the
                // right-hand column.
                canvas.drawText(hours, (float) (((double) this.centerX) - (((double) this.radius) * 0.1d)), this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), this.paint);
                this.paint.setMaskFilter(null);
                this.paint.setTextSize((float) (((double) this.radius) * 0.15d));
                timeText = new SimpleDateFormat("a").format(time);
                // Right-hand column at centerX + 0.9 radius: marker 0.4 radius above the time
                // baseline, battery 0.2 above, seconds on it; for radius 150 that is 60, 30 and 0
                // pixels.
                time_x = (float) ((((double) this.centerX) + (((double) this.radius) * 0.9d)));
                time_y = (float) ((((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.4d)));
            } else {
                // HH runs 0 to 23, so the hour after midnight shows as 00:mm.
                timeText = new SimpleDateFormat("HH:mm").format(time);
                // With no marker, the 24-hour time takes the same left-shifted position the
                // 12-hour hours used.
                time_x = (float) ((((double) this.centerX) - (((double) this.radius) * 0.1d)));
                time_y = this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
            }
            // In 24-hour mode this is the main time, still carrying the emboss filter if one was
            // set; in 12-hour mode it is the marker at the small size.
            canvas.drawText(timeText, time_x, time_y, this.paint);
            this.paint.setMaskFilter(null);
            // 0.15 radius, 22.5 for radius 150, shared by seconds and battery.
            this.paint.setTextSize((float) (((double) this.radius) * 0.15d));
            if (this.showSeconds) {
                canvas.drawText(":" + new SimpleDateFormat("ss").format(time), (float) ((((double) this.centerX) + (((double) this.radius) * 0.9d))), this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), this.paint);
            }
            if (this.showBattery) {
                canvas.drawText(this.batteryLevel + "%", (float) ((((double) this.centerX) + (((double) this.radius) * 0.9d))), (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.2d)), this.paint);
            }
            this.paint.setTextSize((float) (((double) this.radius) * 0.12d));
            if (this.showWeekdays) {
                // Weekday row centred on Wednesday; the current day is drawn opaque, the others faded
                Rect bounds = new Rect();
                this.paint.getTextBounds("WED", 0, 3, bounds);
                // Spacing between label centres is 1.3 times the width of WED at this size,
                // truncated to an int; a 40-pixel width gives 52. Labels sit at multiples of it,
                // from SUN at minus three to SAT at plus three, on a row 0.7 radius above the time
                // baseline.
                int rectWidth = (int) (((double) bounds.width()) * 1.3d);
                // Only the label whose DAY_OF_WEEK matches today is drawn at alpha 255; the others
                // use 50.
                if (day == 4) {
                    this.paint.setAlpha(255);
                    canvas.drawText("WED", this.centerX, (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                    canvas.drawText("WED", this.centerX, (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                    this.paint.setAlpha(50);
                }
                if (day == 5) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("THU", this.centerX + rectWidth, (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                if (day == 6) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("FRI", this.centerX + (rectWidth * 2), (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                if (day == 7) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("SAT", this.centerX + (rectWidth * 3), (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                if (day == 3) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("TUE", this.centerX - rectWidth, (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                if (day == 2) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("MON", this.centerX - (rectWidth * 2), (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
                if (day == 1) {
                    this.paint.setAlpha(255);
                } else {
                    this.paint.setAlpha(50);
                }
                canvas.drawText("SUN", this.centerX - (rectWidth * 3), (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) - (((double) this.radius) * 0.7d)), this.paint);
            }
            this.paint.setTextAlign(Align.CENTER);
            // The date line is gated by showDate and sits 0.2 radius below the time baseline.
            // Alpha is reset because the weekday row may leave it at 50.
            if (this.showDate) {
                this.paint.setAlpha(255);
                canvas.drawText(dateText, this.centerX, (float) (((double) (this.centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f))) + (((double) this.radius) * 0.2d)), this.paint);
            }
            // These stroke and glow settings come after all drawing here, so they affect the
            // paint's next use, including the next onDraw, which resets the style to FILL before
            // drawing but not the shadow layer.
            if (this.showShadow.booleanValue()) {
                this.paint.setStyle(Style.STROKE);
                this.paint.setShadowLayer(5.0f, 0.0f, 0.0f, this.color);
            } else {
                this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, this.color);
            }
            // Leaves the shared paint in backgroundColor.
            this.paint.setColor(this.backgroundColor);
        }
    }
}
