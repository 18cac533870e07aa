/*
 * Offers four bundled background drawables in a two-column staggered grid and shows a banner ad in
 * the frm_add frame. The grid adapter receives this activity along with the item list. saveInt and
 * saveBoolean write to the same CLOCK_WALLPAPER preferences file from which onCreate reads
 * galleryFlag.
 */
package analogclock.digitalclock.clockwallpaper.analogee;

import app.ads.AdHelper;
import app.holder.IntHolder;
import app.ui.adapters.BackgroundAdapter;
import app.ui.selector.BackgroundGalleryAdapter;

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

public class BackGroundActivity extends BaseActivity {


    @SuppressLint("ResourceType")
    public RecyclerView rvBackground;
    @SuppressLint("ResourceType")
    public Button backButton;


    /**
     * Each entry wraps the drawable resource id of one selectable background.
     */
    public ArrayList<IntHolder> backgroundItems = new ArrayList<>();
    /**
     * Read once in onCreate; it is false when the preference has never been saved.
     */
    public boolean galleryFlag;
    public BackgroundAdapter adapter;
    /**
     * Static, so it always holds the frame of the most recently created instance.
     */
    public static FrameLayout adContainer;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        ButterKnife.bind(this);
        adContainer = (FrameLayout) findViewById(R.id.frm_add);
        AdHelper.showBanner(this, adContainer);

        rvBackground = (RecyclerView) findViewById(R.id.rvBackground);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The on-screen button behaves exactly like the system back key.
                BackGroundActivity.this.onBackPressed();

            }

        });

        adapter = new BackgroundGalleryAdapter(this, backgroundItems, this);
        // Two columns, scrolling vertically.
        rvBackground.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvBackground.setHasFixedSize(true);
        rvBackground.setAdapter(adapter);

        backgroundItems.add(new IntHolder(R.drawable.back_1));
        backgroundItems.add(new IntHolder(R.drawable.back_2));
        backgroundItems.add(new IntHolder(R.drawable.back_3));
        backgroundItems.add(new IntHolder(R.drawable.back_4));


        SharedPreferences settings = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        // The key keeps the spelling "gallaryflag", so any writer must use the same spelling.
        galleryFlag = settings.getBoolean("gallaryflag", false);

    }

    public void saveInt(String key, int value) {
        SharedPreferences settings = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences settings = getSharedPreferences("CLOCK_WALLPAPER", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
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
