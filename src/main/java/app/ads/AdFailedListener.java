/*
 * Ads SDK listener that overrides only the load-failure callback and leaves its body empty.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class AdFailedListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
