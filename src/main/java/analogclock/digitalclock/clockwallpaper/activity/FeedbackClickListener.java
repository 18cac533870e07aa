/*
 * Routes the two taps on the feedback screen, with type fixed when the listener is built.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

/**
 * Clicks on the feedback screen. 0: the back icon, 1: Submit, which hands the typed text to the
 * device's mail app.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int type;

    public FeedbackClickListener(FeedbackActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. No
                // recipient is set, so the user has to enter one.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, ((EditText) activity.findViewById(R.id.et_feedback)).getText().toString());
                activity.startActivity(Intent.createChooser(intent, null));
                // submitted becomes true as soon as the chooser starts, whether or not a mail is
                // then sent.
                activity.submitted = true;
                break;
        }
    }
}
