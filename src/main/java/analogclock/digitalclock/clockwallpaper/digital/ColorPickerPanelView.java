/*
 * Draws a colour swatch: a border rectangle across the padded area, then a checkerboard pattern,
 * then the chosen colour on top, so translucent colours let the pattern show through.
 * onSizeChanged builds the rectangles and the pattern that onDraw relies on, so a draw needs a
 * size pass first. The setters trigger a redraw.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import app.ads.colorpicker.AlphaPatternDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPanelView extends View {
    public AlphaPatternDrawable patternDrawable;
    public Paint borderPaint;
    public Paint colorPaint;
    /**
     * Display density, used to scale the checkerboard squares.
     */
    public float density;
    public RectF colorRect;
    public int borderColor;
    public int color;
    public RectF panelRect;

    public ColorPickerPanelView(Context context) {
        this(context, null);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.density = 1.0F;
        this.borderColor = -9539986;
        this.color = Color.BLACK;
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        this.density = getContext().getResources().getDisplayMetrics().density;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF r = this.colorRect;
        this.borderPaint.setColor(this.borderColor);
        canvas.drawRect(this.panelRect, this.borderPaint);
        AlphaPatternDrawable drawable = this.patternDrawable;
        if (drawable != null) {
            // The pattern's bitmap is drawn straight into the drawable's bounds with its own
            // paint, not through draw().
            canvas.drawBitmap(drawable.bitmap, null, drawable.getBounds(), drawable.paint);
        }
        this.colorPaint.setColor(this.color);
        canvas.drawRect(r, this.colorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes as given, whatever the mode, so the view fills the bounds its
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.panelRect = new RectF();
        this.panelRect.left = (float) getPaddingLeft();
        this.panelRect.right = (float) (w - getPaddingRight());
        this.panelRect.top = (float) getPaddingTop();
        this.panelRect.bottom = (float) (h - getPaddingBottom());
        RectF rectF = this.panelRect;
        // Insetting one pixel on every side leaves a 1-px frame of the border colour around the
        // colour and pattern.
        this.colorRect = new RectF(rectF.left + 1.0F, rectF.top + 1.0F, rectF.right - 1.0F, rectF.bottom - 1.0F);
        // Checkerboard squares are 5 dp, for example 10 px at density 2, and the pattern is drawn
        // into the inner rectangle.
        this.patternDrawable = new AlphaPatternDrawable((int) (this.density * 5.0F));
        this.patternDrawable.setBounds(Math.round(this.colorRect.left), Math.round(this.colorRect.top), Math.round(this.colorRect.right), Math.round(this.colorRect.bottom));
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // invalidate schedules onDraw so the new border colour appears; setColor does the same for
        // the fill.
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
