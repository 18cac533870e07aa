// Stand-in for the remote-config SDK's main-thread executor (renamed package tasks).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainExecutors {
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
