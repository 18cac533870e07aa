// Stand-in for the push notification SDK (lib.push, not served here): called members only. It
// registers nothing; init records what it was given.
package lib.push;

import android.content.Context;

public class PushNotifications {
    /** The builder of the last start-up; a fresh one until the app sets its own. */
    public static Builder currentBuilder = new Builder(null);
    public static Context initContext;
    public static String initProjectNumber;
    public static String initAppId;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void init(Context context, String googleProjectNumber, String appId) {
        initContext = context;
        initProjectNumber = googleProjectNumber;
        initAppId = appId;
    }

    public enum DisplayType {
        Notification
    }

    public static class Builder {
        public Context context;
        public DisplayType displayOption;
        public boolean displayOptionCarryOver;
        public boolean unsubscribeWhenDisabled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
