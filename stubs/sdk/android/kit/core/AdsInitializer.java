// Stand-in for the ads kit start-up (sdk.android.kit.core, not served here): called members only.
// It starts nothing; it records what it was given.
package sdk.android.kit.core;

import android.content.Context;

import lib.config.ads.AdSettings;

public class AdsInitializer {
    public static Context lastContext;
    public static AdSettings lastSettings;

    public static void initialize(Context context, AdSettings settings) {
        lastContext = context;
        lastSettings = settings;
    }
}
