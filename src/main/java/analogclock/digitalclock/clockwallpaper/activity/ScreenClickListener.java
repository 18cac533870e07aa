package analogclock.digitalclock.clockwallpaper.activity;

import android.app.Activity;
import android.view.View;

/**
 * Clicks on the other version's plain screens. 2: the privacy screen's back icon.
 */
public class ScreenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ScreenClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
                activity.finish();
                break;
        }
    }
}
