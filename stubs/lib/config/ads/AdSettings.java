// Stand-in for the ads kit settings (lib.config.ads, not served here): the app only creates one
// with its defaults and hands it to sdk.android.kit.core.AdsInitializer.
package lib.config.ads;

public class AdSettings {
}
