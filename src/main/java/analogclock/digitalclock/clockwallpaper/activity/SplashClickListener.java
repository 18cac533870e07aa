package analogclock.digitalclock.clockwallpaper.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Buttons of the promotion dialog: 0 closes it into the home screen, 1 opens the system's
 * battery-optimisation settings.
 */
public class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashClickListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.navigateToMain();
        } else if (kind == 1) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
