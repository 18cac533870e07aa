/*
 * Lays out its views in code: a swatch, three bars and an OK button. Every bar change rebuilds the
 * colour from the saved alpha and the three bar values and repaints the swatch.
 * onColorChangedListener is set as a field after construction; OK reports to it when it is set and
 * then always closes the dialog.
 */
package app.widget.color.picker;

import analogclock.digitalclock.clockwallpaper.digital.ColorPickerPanelView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a colour with red, green and blue bars (0..255) over a swatch of the colour being built.
 * OK reports the colour to onColorChangedListener and closes the dialog; the starting colour's
 * alpha is kept.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public OnColorChangedListener onColorChangedListener;
    public ColorPickerPanelView newColorPanel;
    public SeekBar redBar;
    public SeekBar greenBar;
    public SeekBar blueBar;
    public Button okButton;
    public int alpha;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setTitle("Pick a color");
        // Read once; the bars cover only red, green and blue, so a starting 0x80FF0000 keeps alpha
        // 128 in every colour reported.
        alpha = Color.alpha(initialColor);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts dp to px: at density 2, 16 dp gives 32 px of padding and the swatch is 96 px
        // tall.
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, pad);

        newColorPanel = new ColorPickerPanelView(context);
        newColorPanel.setColor(initialColor);
        layout.addView(newColorPanel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        redBar = addBar(layout, Color.red(initialColor));
        greenBar = addBar(layout, Color.green(initialColor));
        blueBar = addBar(layout, Color.blue(initialColor));

        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(this);
        layout.addView(okButton);
        setContentView(layout);
    }

    private SeekBar addBar(LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(255);
        // Progress is set before the listener, so building the bars fires no onProgressChanged;
        // otherwise getColor would run while greenBar or blueBar is still null.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    public int getColor() {
        // Example: alpha 255 with bars at 255, 128 and 0 gives 0xFFFF8000.
        return Color.argb(alpha, redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setProgress calls alike.
        newColorPanel.setColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // With no listener, OK just closes the dialog.
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(getColor());
        }
        dismiss();
    }
}
