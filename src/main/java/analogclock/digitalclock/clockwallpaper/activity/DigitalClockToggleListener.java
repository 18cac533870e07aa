package analogclock.digitalclock.clockwallpaper.activity;

import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * The seconds (0), battery (1), date (2) and day (3) toggles: a change is stored only while the
 * 24-hour toggle is on; otherwise the toggle is turned back off.
 */
public class DigitalClockToggleListener implements View.OnClickListener {
    private static final String[] KEYS = {"sec", "bat", "date", "day"};
    public final DigitalClockActivity activity;
    public final ToggleButton hr24Toggle;
    public final int kind;

    public DigitalClockToggleListener(DigitalClockActivity activity, ToggleButton hr24Toggle, int kind) {
        this.activity = activity;
        this.hr24Toggle = hr24Toggle;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ToggleButton toggle = (ToggleButton) v;
        if (hr24Toggle.isChecked()) {
            activity.editor.putBoolean(KEYS[kind], toggle.isChecked());
            activity.editor.commit();
        } else {
            Toast.makeText(activity, "Enable 24 hour format first", Toast.LENGTH_SHORT).show();
            toggle.setChecked(false);
        }
    }
}
