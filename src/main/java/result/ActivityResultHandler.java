package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a page a screen opened through its launcher. 12: the digit-style screen, 14: the
 * hand-style screen, which open the native ad's link with it.
 */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final int type;

    public ActivityResultHandler(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 12:
            case 14:
                // Back from the ad's page: the picker carries on as it was.
                break;
        }
    }
}
