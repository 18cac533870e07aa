// Stand-in for the remote-config SDK's real-time updates (renamed package realtime): once started, it
// looks at the config file every second and, when its text has changed, applies it and tells each
// listener which keys changed (on the main thread).
package realtime;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import config.ConfigClient;

public class RealtimeHandler {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    private final ConfigClient client;
    private Handler handler;

    public RealtimeHandler(ConfigClient client) {
        this.client = client;
    }

    public synchronized void start() {
        if (handler != null) return;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::poll, 1000);
    }

    private void poll() {
        try {
            String text = ConfigClient.readSource();
            if (!text.equals(client.source())) {
                Set<String> keys = client.apply(text);
                ArrayList<ConfigUpdateListener> list;
                synchronized (this) {
                    list = new ArrayList<>(listeners);
                }
                for (ConfigUpdateListener listener : list) listener.onUpdate(keys);
            }
        } catch (IOException e) {
            // no config file: nothing to deliver
        }
        handler.postDelayed(this::poll, 1000);
    }
}
