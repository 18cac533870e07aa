// Stand-in for the remote-config SDK's Task (renamed package tasks): completes once, with a result or
// a failure; after a success each queued success listener runs on its own executor.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PendingTask {
    public final Queue<SuccessListenerEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        notifyIfComplete();
    }

    public void setFailure(Exception failure) {
        synchronized (this) {
            this.failure = failure;
            complete = true;
        }
        notifyIfComplete();
    }

    public void notifyIfComplete() {
        synchronized (this) {
            if (!complete) return;
        }
        SuccessListenerEntry entry;
        while ((entry = listenerQueue.poll()) != null) {
            if (failure == null) entry.deliver(result);
        }
    }
}
