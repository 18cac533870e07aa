// Stand-in for the remote-config SDK's app start-up (renamed package startup): builds, once per
// application, the component container (core.AppContainer) that holds the remote config.
package startup;

import android.content.Context;

import core.AppContainer;

public class StartupManager {
    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    /** A second call for the same application does nothing; the options (null here) are not used. */
    public void start(Context context, Object options) {
        AppContainer.start(context.getApplicationContext());
    }
}
