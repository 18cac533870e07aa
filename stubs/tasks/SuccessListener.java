// Stand-in for the remote-config SDK's OnSuccessListener (renamed package tasks).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
