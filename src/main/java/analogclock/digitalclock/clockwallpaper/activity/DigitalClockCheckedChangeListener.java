/*
 * Stores the switch changes of the digital clock screen through the activity's shared preferences
 * editor and commits each change at once.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import android.widget.CompoundButton;

/**
 * 0: the 24-hour toggle ("24h"); turning it off also turns the seconds, battery, date and day
 * toggles off and saves them off. 1: the shadow toggle ("shadow").
 */
public class DigitalClockCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DigitalClockActivity activity;
    public final int kind;

    public DigitalClockCheckedChangeListener(DigitalClockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) {
            activity.editor.putBoolean("24h", isChecked);
            activity.editor.commit();
            if (!isChecked) {
                // Calling setChecked from code sends no click events to the toggles. Their stored
                // values are therefore written false explicitly in the chained commit below, so
                // the preferences match the switches.
                activity.secondToggle.setChecked(false);
                activity.batteryToggle.setChecked(false);
                activity.dayToggle.setChecked(false);
                activity.dateToggle.setChecked(false);
                activity.editor.putBoolean("sec", false).putBoolean("bat", false)
                        .putBoolean("date", false).putBoolean("day", false).commit();
            }
        } else if (kind == 1) {
            activity.editor.putBoolean("shadow", isChecked);
            activity.editor.commit();
        }
    }
}
