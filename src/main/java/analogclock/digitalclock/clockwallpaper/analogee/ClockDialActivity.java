/*
 * Offers five clock dial drawables, the last being a no-dial choice, in a two-column staggered
 * grid, and shows a banner ad in the frm_add frame. The grid adapter receives this activity and
 * the list, and saveInt stores an integer in the CLOCK_WALLPAPER preferences file.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import app.ads.AdHelper;
import app.holder.IntHolder;
import app.ui.adapters.ImageGridAdapter;
import app.ui.selector.ClockDialAdapter;

import analogclock.digitalclock.clockwallpaper.BaseActivity;
import analogclock.digitalclock.clockwallpaper.R;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class ClockDialActivity extends BaseActivity {

    public RecyclerView clockStyleList;
    public Button backButton;
    /**
     * Each entry wraps one dial's drawable resource id.
     */
    public ArrayList<IntHolder> dialItems = new ArrayList<>();
    /**
     * Static, so it always refers to the frame of the most recently created instance.
     */
    public static FrameLayout adContainer;
    public ImageGridAdapter adapter;

    /** Called when the activity is first created. */
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clockdial);
        ButterKnife.bind(this);
        adContainer = (FrameLayout) findViewById(R.id.frm_add);
        AdHelper.showBanner(this, adContainer);
        clockStyleList = (RecyclerView) findViewById(R.id.rvClockStyle);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Behaves like the system back key.
                ClockDialActivity.this.onBackPressed();

            }

        });

        adapter = new ClockDialAdapter(this, dialItems, this);
        // Two columns, scrolling vertically.
        clockStyleList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        clockStyleList.setHasFixedSize(true);
        clockStyleList.setAdapter(adapter);

        dialItems.add(new IntHolder(R.drawable.clock_dial_1));
        dialItems.add(new IntHolder(R.drawable.clock_dial_2));
        dialItems.add(new IntHolder(R.drawable.clock_dial_3));
        dialItems.add(new IntHolder(R.drawable.clock_dial_4));
        // Listed last, so choosing it selects a clock without a dial image.
        dialItems.add(new IntHolder(R.drawable.no_dial));

    }

    public void saveInt(String key, int value) {
        SharedPreferences settings = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // Writes synchronously; the returned success flag is ignored.
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action bar home button closes the screen.
            case android.R.id.home:
                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);

        }
    }

}
