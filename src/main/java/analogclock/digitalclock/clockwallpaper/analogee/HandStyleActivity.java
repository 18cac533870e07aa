/*
 * Lets the user pick a clock-hand set from a two-column staggered grid of four previews; each
 * HandStyleHolder pairs a preview drawable with hour, minute and second hand drawables. A banner
 * ad is loaded into the frm_add frame, both back paths route to InterstitialAds.show(), and the
 * toolbar home item finishes directly. The four save methods have identical bodies: each writes
 * one int under the given key to the CLOCK_WALLPAPER file and commits, so only the key decides
 * what is stored.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import app.ads.AdHelper;
import app.ui.adapters.HandStyleAdapter;
import app.ui.selector.HandStyleGalleryAdapter;
import app.holder.HandStyleHolder;

import analogclock.digitalclock.clockwallpaper.BaseActivity;
import analogclock.digitalclock.clockwallpaper.R;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class HandStyleActivity extends BaseActivity {


    @SuppressLint("ResourceType")
    public RecyclerView rvHandStyle;
    public HandStyleAdapter handStyleAdapter;
    public ArrayList<HandStyleHolder> handStyles = new ArrayList();
    public int selectedHandStyle;
    public int selectedHour;

    public int selectedMinute;
    public int selectedSecond;

    /**
     * Static and shared across instances; the latest onCreate replaces it.
     */
    public static FrameLayout adContainer;
    public Button backButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this method alone does not finish the activity.
        InterstitialAds.show();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handstyle);
        ButterKnife.bind(this);

        adContainer = (FrameLayout) findViewById(R.id.frm_add);
        AdHelper.loadAd(this, adContainer);

        rvHandStyle=(RecyclerView)findViewById(R.id.rvHandStyle);
        backButton=(Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter receives handStyles while it is still empty; the four holders are added
        // below, after setAdapter, with no change notification in this method.
        this.handStyleAdapter = new HandStyleGalleryAdapter(this, handStyles, this);
        rvHandStyle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvHandStyle.setHasFixedSize(true);
        rvHandStyle.setAdapter(this.handStyleAdapter);

        // Arguments go preview, hour hand, minute hand, second hand; all four are ints, so a
        // swapped pair still compiles and only shows up on screen.
        this.handStyles.add(new HandStyleHolder(R.drawable.clockhands_prview_1, R.drawable.hour_1, R.drawable.min_1, R.drawable.sec_1));
        this.handStyles.add(new HandStyleHolder(R.drawable.clockhands_prview_2, R.drawable.hour_2, R.drawable.min_2, R.drawable.sec_2));
        this.handStyles.add(new HandStyleHolder(R.drawable.clockhands_prview_3, R.drawable.hour_3, R.drawable.min_3, R.drawable.sec_3));
        this.handStyles.add(new HandStyleHolder(R.drawable.clockhands_prview_4, R.drawable.hour_4, R.drawable.min_4, R.drawable.sec_4));


    }


    /**
     * commit() blocks the calling thread until the write finishes and returns whether it
     * succeeded; that result is not used here.
     */
    public void saveStyleInt(String key, int value) {
        SharedPreferences sharedPref = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }



    /**
     * DigitalStyleActivity writes the same CLOCK_WALLPAPER file, so a key passed here overwrites
     * any same-named key stored from that screen.
     */
    public void saveHourInt(String key, int value) {
        SharedPreferences sharedPref = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public void saveMinuteInt(String key, int value) {
        SharedPreferences sharedPref = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public void saveSecondInt(String key, int value) {
        SharedPreferences sharedPref = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item finishes here; every other item falls through to the base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
