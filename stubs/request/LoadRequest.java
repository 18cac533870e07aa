// Stand-in for the ad SDK's request for an app-open load (renamed request.LoadRequest).
package request;

import options.RequestOptions;

public class LoadRequest {
    public final RequestOptions options;

    public LoadRequest(RequestOptions options) {
        this.options = options;
    }
}
