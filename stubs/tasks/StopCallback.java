// Stand-in for the remote-config SDK's on-stop callback (renamed package tasks): registered with the
// activity's LifecycleHostFragment, it cancels the listener entries it holds when the activity stops.
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleCallback;
import lifecycle.LifecycleHostFragment;

public class StopCallback extends LifecycleCallback {
    public final List<WeakReference<SuccessListenerEntry>> listeners = new ArrayList<>();

    public StopCallback(LifecycleHostFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<SuccessListenerEntry> ref : listeners) {
                SuccessListenerEntry entry = ref.get();
                if (entry != null) entry.cancel();
            }
            listeners.clear();
        }
    }
}
