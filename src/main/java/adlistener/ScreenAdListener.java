package adlistener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks of a screen's native ad slot. 5: the digit-style screen, 6: the hand-style screen.
 */
public class ScreenAdListener extends AdListener {
    public final Activity activity;
    public final int type;
    public final FrameLayout frameLayout;

    public ScreenAdListener(Activity activity, int type, FrameLayout frameLayout) {
        this.activity = activity;
        this.type = type;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (type) {
            case 5:
            case 6:
                // No ad: the slot is hidden.
                frameLayout.setVisibility(View.GONE);
                break;
        }
    }
}
