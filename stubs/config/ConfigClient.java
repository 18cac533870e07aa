// Stand-in for the remote config client (Firebase Remote Config under the renamed package config): a
// small working replacement. Its values come from the JSON file that the system property
// "remoteconfig.file" names ({"key": value, ...}; a value that is no JSON string is kept as its JSON
// text). With no file set, a fetch fails. Settings and fetches run in order on the main thread.
package config;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import core.TaskCalls;
import realtime.RealtimeHandler;
import tasks.PendingTask;

public class ConfigClient {
    public static final String FILE_SETTING = "remoteconfig.file";

    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
    public final RealtimeHandler realtimeHandler = new RealtimeHandler(this);
    public ConfigSettings settings = new ConfigSettings();
    private Map<String, String> values = new HashMap<>();
    private String source;
    private long lastFetch = -1;

    /** Reads the file, unless the last successful fetch is younger than the minimum fetch interval. */
    public PendingTask fetch() {
        return TaskCalls.call(executor, () -> {
            long now = SystemClock.elapsedRealtime();
            if (lastFetch < 0 || now - lastFetch >= settings.minimumFetchIntervalInSeconds * 1000) {
                apply(readSource());
                lastFetch = now;
            }
            return null;
        });
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public synchronized String source() {
        return source;
    }

    /** Takes the values of a config text and answers the keys whose values changed. */
    public synchronized Set<String> apply(String json) {
        Map<String, String> next = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            next.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        Set<String> keys = new HashSet<>(next.keySet());
        keys.addAll(values.keySet());
        Set<String> changed = new HashSet<>();
        for (String key : keys) {
            if (!Objects.equals(next.get(key), values.get(key))) changed.add(key);
        }
        values = next;
        source = json;
        return changed;
    }

    public static String readSource() throws IOException {
        String path = System.getProperty(FILE_SETTING);
        if (path == null) throw new IOException("No remote config file is set (" + FILE_SETTING + ")");
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
