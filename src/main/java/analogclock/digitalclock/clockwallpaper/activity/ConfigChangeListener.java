package analogclock.digitalclock.clockwallpaper.activity;

import java.util.Set;

import realtime.ConfigUpdateListener;

/**
 * Applies a configuration change delivered after the fetch to SplashActivity's ad settings.
 */
public class ConfigChangeListener implements ConfigUpdateListener {
    public final SplashActivity activity;

    public ConfigChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Set<String> updatedKeys) {
        ConfigFetchListener.applyConfig(activity.remoteConfig, new SplashActivity.AdsDataListType().getType());
    }
}
