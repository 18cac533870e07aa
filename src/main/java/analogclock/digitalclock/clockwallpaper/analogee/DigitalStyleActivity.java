/*
 * Shows a two-column staggered grid of four digital clock style previews, each an IntHolder
 * wrapping a drawable id, and loads a banner ad into the frm_add frame. The on-screen back button
 * and the system back key both go to InterstitialAds.show(), while the toolbar home item finishes
 * the activity at once. saveIntPreference stores a chosen int in the CLOCK_WALLPAPER preferences
 * file.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import app.ads.AdHelper;
import app.ui.adapters.ImageGridAdapter;
import app.ui.selector.DigitalStyleAdapter;
import app.holder.IntHolder;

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

public class DigitalStyleActivity extends BaseActivity{

    /**
     * Static, so every instance shares it and each onCreate overwrites it with the newest layout's
     * frame.
     */
    public static FrameLayout adContainer;

    public ImageGridAdapter styleAdapter;
    public Button backButton;

    public RecyclerView digitalStyleList;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this method by itself never finishes the
        // activity.
        InterstitialAds.show();
    }

    @SuppressLint({"WrongViewCast"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digitalstyle);
        ButterKnife.bind(this);

        adContainer = (FrameLayout) findViewById(R.id.frm_add);
        AdHelper.loadAd(this, adContainer);

        digitalStyleList = (RecyclerView) findViewById(R.id.rvDigitalClockStyle);
        backButton=(Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // styles is already non-null here because field initializers run before onCreate, even
        // though the field is declared further down; the four entries are added only after the
        // adapter is attached.
        styleAdapter = new DigitalStyleAdapter(this, styles, this);
        digitalStyleList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        digitalStyleList.setHasFixedSize(true);
        digitalStyleList.setAdapter(styleAdapter);

        styles.add(new IntHolder(R.drawable.digital_style_1));
        styles.add(new IntHolder(R.drawable.digital_style_2));
        styles.add(new IntHolder(R.drawable.digital_style_3));
        styles.add(new IntHolder(R.drawable.digital_style_4));
    }


    @SuppressLint("ResourceType")
    public ArrayList<IntHolder> styles = new ArrayList<>();

    public void saveIntPreference(String key, int value) {
        // HandStyleActivity writes the same "CLOCK_WALLPAPER" file, so key names must not clash.
        // commit() writes synchronously on the calling thread.
        SharedPreferences sharedPref = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item is handled here, and it finishes without going through the
        // interstitial that onBackPressed shows.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            finish();
            return true;
        }
    }

}
