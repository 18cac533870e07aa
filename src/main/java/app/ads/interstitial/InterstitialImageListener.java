/*
 * Glide request listener for the interstitial ad image held by the task's InterstitialAdHome.
 * Whether the image loads or fails, the adImage view is sized to fill its RelativeLayout parent
 * and set to stretch with FIT_XY.
 */
package app.ads.interstitial;

import analogclock.digitalclock.clockwallpaper.ad.InterstitialAdHome;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class InterstitialImageListener implements RequestListener<Drawable> {
    public final InterstitialAdHome.LoadAdTask task;

    public InterstitialImageListener(InterstitialAdHome.LoadAdTask task) {
        this.task = task;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        task.home.adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        task.home.adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        exception.printStackTrace();
        // Returning false lets Glide go on with its default failure handling, such as showing any
        // error drawable set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        task.home.adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        task.home.adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning false lets Glide put the drawable on the target itself.
        return false;
    }

}
