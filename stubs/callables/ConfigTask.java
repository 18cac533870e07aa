// Stand-in for the remote-config SDK's internal callable (renamed package callables): case 2 applies
// new settings to the config client.
package callables;

import com.google.android.gms.internal.ads.e_2;

import java.util.concurrent.Callable;

import config.ConfigClient;

public class ConfigTask implements Callable<Object> {
    private final ConfigClient client;
    private final int kind;
    private final e_2 settings;

    public ConfigTask(ConfigClient client, int kind, e_2 settings) {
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
