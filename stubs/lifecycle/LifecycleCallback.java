// Stand-in for the remote-config SDK's lifecycle callback base (renamed package lifecycle).
package lifecycle;

public abstract class LifecycleCallback {
    public void onStop() {
    }
}
