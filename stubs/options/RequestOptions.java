// Stand-in for the ad SDK's request options of an app-open load (renamed options.RequestOptions).
package options;

public class RequestOptions {
    public final int value;

    public RequestOptions(int value) {
        this.value = value;
    }
}
