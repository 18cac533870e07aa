/*
 * Feedback screen whose onCreate wires the back icon and submit button to FeedbackClickListener
 * cases 0 and 1 and keeps the soft keyboard closed; back press only finishes the activity.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Starts false for each new instance; it is public so the click listener can reach it.
     */
    public boolean submitted = false;
    public static final int defaultIndex = 0;

    @Override
    public final void onBackPressed() {
        // Calls finish() directly rather than super.onBackPressed().
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        MyApplication.activityOpenCount += 1;
        findViewById(R.id.AppCompatImageView8).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.submitBtn).setOnClickListener(new FeedbackClickListener(this, 1));
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Hides the keyboard only when a view already has focus; any exception is printed and the
        // screen still opens.
        try {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
