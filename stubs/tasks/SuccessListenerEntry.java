// Stand-in for the remote-config SDK's queued success listener (renamed package tasks): runs the
// listener on its executor unless it was cancelled first (StopCallback cancels it when the activity
// stops).
package tasks;

import java.util.concurrent.Executor;

public class SuccessListenerEntry {
    private final Executor executor;
    private SuccessListener listener;

    public SuccessListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(Object result) {
        executor.execute(() -> {
            SuccessListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) l.onSuccess(result);
        });
    }

    public synchronized void cancel() {
        listener = null;
    }
}
