/*
 * Plain AppCompat screen that only inflates activity_base on creation, with no other behavior.
 */
package analogclock.digitalclock.clockwallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }
}
