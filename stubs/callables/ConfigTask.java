// Stand-in for the remote-config SDK's internal callable (renamed package callables): case 2 applies
// new settings to the config client.
package callables;

import java.util.concurrent.Callable;

import config.ConfigClient;
import config.ConfigSettings;

public class ConfigTask implements Callable<Object> {
    private final ConfigClient client;
    private final int kind;
    private final ConfigSettings settings;

    public ConfigTask(ConfigClient client, int kind, ConfigSettings settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        if (kind == 2) client.settings = settings;
        return null;
    }
}
