/*
 * Saves the position of the clock size bar as the "size" preference.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import android.widget.SeekBar;

/**
 * Stores the clock size ("size", 0 to 10) on every change of the size bar.
 */
public class DigitalClockSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DigitalClockActivity activity;

    public DigitalClockSeekBarListener(DigitalClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every progress step, including changes made from code where fromUser is
        // false, so a drag commits each intermediate value synchronously.
        activity.editor.putInt("size", progress);
        activity.editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
