/*
 * Shows the privacy policy page in a WebView loaded from a fixed address, with the back icon wired
 * to the shared ScreenClickListener.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        ((WebView) findViewById(R.id.mWebView)).loadUrl("https://app-policy.example/home");
        // Case 2 of ScreenClickListener, which is handed this activity.
        findViewById(R.id.AppCompatImageView2).setOnClickListener(new ScreenClickListener(this, 2));
    }
}
