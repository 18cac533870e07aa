/*
 * Builds the checkerboard into a bitmap once, on each bounds change, and draw() only copies that
 * bitmap into the bounds, so drawing does no per-square work. Until bounds with a positive width
 * and height arrive, draw() paints nothing.
 */
package app.ads.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Grey and white checker squares of rectangleSize px, drawn into a bitmap the size of the bounds.
 */
public class AlphaPatternDrawable extends Drawable {
    public int rectangleSize;
    public Paint paint = new Paint();
    public Paint paintWhite = new Paint();
    public Paint paintGray = new Paint();
    public Bitmap bitmap;

    public AlphaPatternDrawable(int rectangleSize) {
        // At least 1 px, so the loops below always advance; a size of 0 would never move x or y
        // on.
        this.rectangleSize = Math.max(1, rectangleSize);
        paintWhite.setColor(Color.WHITE);
        paintGray.setColor(0xffcbcbcb);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // The bitmap was made at the current bounds' size, so it is copied one to one.
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bitmap.createBitmap rejects a zero or negative size; the previous bitmap is kept
        // instead.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect r = new Rect();
        // Each row starts with the other colour from the row above. With rectangleSize 10 and 25
        // by 15 bounds: row y=0 is white, grey, white at x=0, 10, 20; row y=10 is grey, white,
        // grey. The last squares run past the bitmap edge and are clipped.
        boolean verticalStartWhite = true;
        for (int y = 0; y < bounds.height(); y += rectangleSize) {
            boolean isWhite = verticalStartWhite;
            for (int x = 0; x < bounds.width(); x += rectangleSize) {
                r.set(x, y, x + rectangleSize, y + rectangleSize);
                canvas.drawRect(r, isWhite ? paintWhite : paintGray);
                isWhite = !isWhite;
            }
            verticalStartWhite = !verticalStartWhite;
        }
    }

    @Override
    public int getOpacity() {
        // Every pixel is painted with a fully opaque white or grey.
        return PixelFormat.OPAQUE;
    }

    /**
     * Alpha and colour filters have no effect: the pattern is always drawn as built.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
