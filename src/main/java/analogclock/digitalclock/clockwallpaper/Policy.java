/*
 * Shows a fixed privacy-policy web page in a WebView, with an on-screen back button that leaves
 * the screen.
 */
package analogclock.digitalclock.clockwallpaper;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Policy extends AppCompatActivity {

        public WebView webView;
        public ImageView backButton;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_policy);

            webView = findViewById(R.id.webview);
            backButton = findViewById(R.id.btnback);
            String policy = "https://privacy.example/home";
            webView.loadUrl(policy);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the on-screen button through the same path as the system back key;
                    // onBackPressed is not overridden here, so it closes the activity rather than
                    // stepping back through WebView history.
                    onBackPressed();
                }
            });

        }
    }
