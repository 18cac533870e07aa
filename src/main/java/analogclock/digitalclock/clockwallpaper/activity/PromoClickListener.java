package analogclock.digitalclock.clockwallpaper.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Install button (0) and ad area (1) of the promotion dialog: both open the ad's link and go on to
 * the home screen.
 */
public class PromoClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;
    public final int kind;

    public PromoClickListener(SplashActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivity.openAppAdsData.getAdCallToActionUrl())));
        activity.navigateToMain();
    }
}
