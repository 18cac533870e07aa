// Stand-in for the remote-config SDK's Tasks.call (renamed package core): runs a callable on an
// executor and completes the returned task with its result or its exception.
package core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public class TaskCalls {
    public static PendingTask call(Executor executor, Callable<?> callable) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setFailure(e);
            }
        });
        return task;
    }
}
