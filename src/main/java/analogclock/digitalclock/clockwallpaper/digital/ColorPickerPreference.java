/*
 * Provides a preference row that shows its stored colour as a small framed swatch and edits it in
 * a ColorPickerDialog. A click opens the dialog seeded with the current value, and the dialog
 * reports back through onColorChanged, which persists the colour, redraws the swatch and notifies
 * any change listener. While the dialog is open, its state travels in SavedState so the dialog
 * reopens after the preference is recreated. Static helpers convert between colour ints and hex
 * strings.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import app.ads.colorpicker.AlphaPatternDrawable;
import app.ads.colorpicker.ColorPickerDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ColorPickerPreference extends Preference implements Preference.OnPreferenceClickListener, ColorPickerDialog.OnColorChangedListener {
    /**
     * This flag and hexValue come from unprefixed XML attributes read in init.
     */
    public boolean alphaSlider = false;
    public ColorPickerDialog dialog;
    public float density = 0.0F;
    public boolean hexValue = false;
    public View boundView;
    /**
     * Current colour; it is also the fallback when no persisted value exists.
     */
    public int value = -16777216;

    /**
     * Parcel state that adds the open dialog's Bundle to the base preference state;
     * onSaveInstanceState creates it only while the dialog is showing.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override // android.os.Parcelable.Creator
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public Bundle dialogState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Must read in the same order that writeToParcel writes: base state first, then the dialog
         * Bundle.
         */
        public SavedState(Parcel in) {
            super(in);
            this.dialogState = in.readBundle();
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeBundle(this.dialogState);
        }
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Accepts hex with or without the leading '#', so "80ff0000" becomes "#80ff0000". Input that
     * Color.parseColor rejects throws IllegalArgumentException.
     */
    public static int parseColor(String colorString) {
        if (colorString.startsWith("#")) {
            return Color.parseColor(colorString);
        }
        return Color.parseColor("#" + colorString);
    }

    /**
     * Formats the colour as #AARRGGBB with every channel padded to two lowercase digits. For
     * example, alpha 255, red 10, green 0 and blue 128 give "#ff0a0080".
     */
    public static String toArgbHex(int value2) {
        String a = Integer.toHexString(Color.alpha(value2));
        String r = Integer.toHexString(Color.red(value2));
        String g = Integer.toHexString(Color.green(value2));
        String b = Integer.toHexString(Color.blue(value2));
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        if (a.length() == 1) {
            a = "0" + a;
        }
        sb.append(a);
        if (r.length() == 1) {
            r = "0" + r;
        }
        sb.append(r);
        if (g.length() == 1) {
            g = "0" + g;
        }
        sb.append(g);
        if (b.length() == 1) {
            b = "0" + b;
        }
        sb.append(b);
        return sb.toString();
    }

    /**
     * Works like toArgbHex without the alpha pair, so the example above gives "#0a0080".
     */
    public static String toRgbHex(int value2) {
        String r = Integer.toHexString(Color.red(value2));
        String g = Integer.toHexString(Color.green(value2));
        String b = Integer.toHexString(Color.blue(value2));
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        if (r.length() == 1) {
            r = "0" + r;
        }
        sb.append(r);
        if (g.length() == 1) {
            g = "0" + g;
        }
        sb.append(g);
        if (b.length() == 1) {
            b = "0" + b;
        }
        sb.append(b);
        return sb.toString();
    }

    @Override // app.ads.colorpicker.ColorPickerDialog.OnColorChangedListener
    public void onColorChanged(int color) {
        if (isPersistent()) {
            persistInt(color);
        }
        this.value = color;
        updatePreview();
        // Catching NullPointerException covers the case where no change listener is set. The
        // listener's boolean result is ignored, so it cannot veto a colour that has already been
        // saved.
        try {
            getOnPreferenceChangeListener().onPreferenceChange(this, Integer.valueOf(color));
        } catch (NullPointerException e) {
        }
    }

    /**
     * Runs from both constructors; a null attrs leaves both options off.
     */
    public final void init(AttributeSet attrs) {
        this.density = getContext().getResources().getDisplayMetrics().density;
        setOnPreferenceClickListener(this);
        if (attrs != null) {
            this.alphaSlider = attrs.getAttributeBooleanValue(null, "alphaSlider", false);
            this.hexValue = attrs.getAttributeBooleanValue(null, "hexValue", false);
        }
    }

    @Override // android.preference.Preference
    public void onBindView(View view) {
        super.onBindView(view);
        this.boundView = view;
        updatePreview();
    }

    @Override // android.preference.Preference
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Turns the XML default into an int colour, falling back to the same default as value.
        return Integer.valueOf(a.getColor(index, -16777216));
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public boolean onPreferenceClick(Preference arg0) {
        showDialog(null);
        return false;
    }

    @Override // android.preference.Preference
    public void onRestoreInstanceState(Parcelable state) {
        // Anything other than SavedState means no dialog was open at save time, so it goes
        // straight to the base class.
        if (state == null || !(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Reopens the dialog and hands it its saved Bundle.
        showDialog(myState.dialogState);
    }

    @Override // android.preference.Preference
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Dialog colorPickerDialog = this.dialog;
        // With no dialog showing, the plain base state is enough.
        if (colorPickerDialog == null || !colorPickerDialog.isShowing()) {
            return superState;
        }
        SavedState myState = new SavedState(superState);
        myState.dialogState = this.dialog.onSaveInstanceState();
        return myState;
    }

    @Override // android.preference.Preference
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        onColorChanged(restoreValue ? getPersistedInt(this.value) : ((Integer) defaultValue).intValue());
    }

    public void showDialog(Bundle state) {
        // A new dialog is built on each call, seeded with the current value, and it replaces any
        // earlier one held in this field.
        this.dialog = new ColorPickerDialog(getContext(), this.value);
        // Gives the dialog a reference back to this preference.
        this.dialog.preference = this;
        if (this.alphaSlider) {
            this.dialog.picker.setAlphaSliderVisible(true);
            ColorPickerDialog colorPickerDialog = this.dialog;
            // If the dialog is already in hex mode, the hex field is refreshed from the picker
            // once the alpha slider is shown.
            if (colorPickerDialog.hexMode) {
                colorPickerDialog.refreshHex();
                colorPickerDialog.updateHex(colorPickerDialog.picker.getColor());
            }
        }
        // Forces hex mode on and fills the field from the picker's colour.
        if (this.hexValue) {
            ColorPickerDialog colorPickerDialog2 = this.dialog;
            colorPickerDialog2.hexMode = true;
            colorPickerDialog2.hexField.setVisibility(View.VISIBLE);
            colorPickerDialog2.refreshHex();
            colorPickerDialog2.updateHex(colorPickerDialog2.picker.getColor());
        }
        // Saved state is applied after the option setup, so the restored contents land on top of
        // it.
        if (state != null) {
            this.dialog.onRestoreInstanceState(state);
        }
        this.dialog.show();
    }

    @SuppressLint({"WrongConstant"})
    public final void updatePreview() {
        View view = this.boundView;
        if (view != null) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout widgetFrameView = (LinearLayout) view.findViewById(android.R.id.widget_frame);
            if (widgetFrameView != null) {
                widgetFrameView.setVisibility(0);
                // Sets the right padding to 8 dp and keeps the padding on the other sides.
                widgetFrameView.setPadding(widgetFrameView.getPaddingLeft(), widgetFrameView.getPaddingTop(), (int) (this.density * 8.0F), widgetFrameView.getPaddingBottom());
                int widgetFrameChildCount = widgetFrameView.getChildCount();
                if (widgetFrameChildCount > 0) {
                    // Clearing old children keeps repeated updates from stacking swatches.
                    widgetFrameView.removeViews(0, widgetFrameChildCount);
                }
                widgetFrameView.addView(imageView);
                widgetFrameView.setMinimumWidth(0);
                // A 5-dp checkerboard behind the image shows through translucent colours.
                imageView.setBackgroundDrawable(new AlphaPatternDrawable((int) (this.density * 5.0F)));
                // The swatch is 31 dp square, for example 62 px at density 2.
                int bitmapSize = (int) (this.density * 31.0F);
                int color = this.value;
                Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Fill with the colour, framed by a two-pixel gray border
                for (int x = 0; x < width; x++) {
                    // Only the triangle y ≥ x is visited, and each pixel is mirrored to (y, x).
                    // This relies on the bitmap being square and the border test being symmetric;
                    // at 62 px the border covers indices 0, 1, 60 and 61 on each axis.
                    for (int y = x; y < height; y++) {
                        int pixel = x <= 1 ? -7829368 : color;
                        if (y <= 1 || x >= width - 2 || y >= height - 2) {
                            pixel = -7829368;
                        }
                        bitmap.setPixel(x, y, pixel);
                        if (x != y) {
                            bitmap.setPixel(y, x, pixel);
                        }
                    }
                }
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
