// Stand-in for the remote-config SDK's component that hands out config clients by name (renamed
// package config).
package config;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry {
    private final Map<String, ConfigClient> clients = new HashMap<>();

    public synchronized ConfigClient get(String name) {
        ConfigClient client = clients.get(name);
        if (client == null) {
            client = new ConfigClient();
            clients.put(name, client);
        }
        return client;
    }
}
