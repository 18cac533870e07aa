/*
 * Intercepts Back on the promotion dialog so that it leads on to the home screen instead of only
 * closing the dialog.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the promotion dialog closes it and goes to the home screen.
 */
public class PromoKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;

    public PromoKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP handles each press once. Returning true consumes the release,
        // which keeps the dialog's own Back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.navigateToMain();
            return true;
        }
        return false;
    }
}
