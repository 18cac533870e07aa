// Stand-in for the remote-config SDK's headless lifecycle fragment (renamed package lifecycle): an
// androidx Fragment that passes its activity's stop to the callbacks registered with it.
package lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleHostFragment extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<LifecycleHostFragment>> instances = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public synchronized <T extends LifecycleCallback> T getCallback(Class<T> type, String key) {
        return type.cast(callbacks.get(key));
    }

    public synchronized void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArrayList<LifecycleCallback> list;
        synchronized (this) {
            list = new ArrayList<>(callbacks.values());
        }
        for (LifecycleCallback callback : list) callback.onStop();
    }
}
