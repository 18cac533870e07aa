// Stand-in for the remote-config SDK's component container (renamed package core): holds the
// ConfigRegistry of the started application.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ConfigRegistry;

public class AppContainer {
    private static AppContainer instance;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppContainer(Context context) {
        this.context = context;
        components.put(ConfigRegistry.class, new ConfigRegistry());
    }

    public static synchronized void start(Context appContext) {
        if (instance == null || instance.context != appContext) {
            instance = new AppContainer(appContext);
        }
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) throw new IllegalStateException("StartupManager.start has not run");
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
