/*
 * Shows the analog-clock hub screen: an adaptive banner ad on top plus five tiles, one opening the
 * system live-wallpaper preview for AnaClockWallpaperService and four opening the dial, digital,
 * hands and background style screens. onCreate builds the banner before wiring the tiles. The
 * lifecycle methods forward pause, resume and destroy to that same AdView, so it stops work while
 * the screen is hidden and is released at the end.
 */
package analogclock.digitalclock.clockwallpaper;

import analogclock.digitalclock.clockwallpaper.analogee.AnaClockWallpaperService;
import analogclock.digitalclock.clockwallpaper.analogee.BackGroundActivity;
import analogclock.digitalclock.clockwallpaper.analogee.ClockDialActivity;
import analogclock.digitalclock.clockwallpaper.analogee.DigitalStyleActivity;
import analogclock.digitalclock.clockwallpaper.analogee.HandStyleActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lib.anim.click.ClickAnimator;

public class AnalogMain extends Activity {

    /**
     * Tile views looked up in onCreate; each gets its click listener through a ClickAnimator
     * rather than directly on the view.
     */
    public LinearLayout wallpaperButton, clockStyleButton, handStyleButton, digitalStyleButton, backgroundButton;

    public FrameLayout adContainer;
    /**
     * Created in onCreate and shared with onPause, onResume and onDestroy, which skip it while it
     * is still null.
     */
    public AdView adView;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analog_main);

        wallpaperButton = findViewById(R.id.btnSetWallpaper);
        clockStyleButton = findViewById(R.id.layoutClockStyle);
        digitalStyleButton=findViewById(R.id.layoutDigitStyle);
        backgroundButton = findViewById(R.id.layoutBackground);
        handStyleButton = findViewById(R.id.layoutHandsStyle);
        adContainer= findViewById(R.id.adContainerView);

        // The ad unit id is set before the view loads; the size is set further down, also ahead of
        // loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_fb));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Banner width in dp: the container's width, or the screen's while the container is not laid out yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp; for example a 1080-pixel screen at density 2.75 gives 392.7,
        // which is truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The ad library picks the banner height for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        ClickAnimator wallpaperAnimator = ClickAnimator.setTo(wallpaperButton);
        wallpaperAnimator.setScale(1, 8);
        wallpaperAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the system to preview this app's wallpaper service directly, so the user
                // only confirms it instead of picking it from the full list.
                Intent wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(AnalogMain.this, AnaClockWallpaperService.class));
                startActivity(wallpaperIntent);
            }
        });

        // The remaining four tiles follow one pattern: animate on press, then open a style screen
        // while this one stays on the back stack.
        ClickAnimator clockStyleAnimator = ClickAnimator.setTo(clockStyleButton);
        clockStyleAnimator.setScale(1, 8);
        clockStyleAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalogMain.this, ClockDialActivity.class));
            }
        });

        ClickAnimator digitalStyleAnimator = ClickAnimator.setTo(digitalStyleButton);
        digitalStyleAnimator.setScale(1, 8);
        digitalStyleAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalogMain.this, DigitalStyleActivity.class));

            }
        });

        ClickAnimator handStyleAnimator = ClickAnimator.setTo(handStyleButton);
        handStyleAnimator.setScale(1, 8);
        handStyleAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalogMain.this, HandStyleActivity.class));
            }
        });

        ClickAnimator backgroundAnimator = ClickAnimator.setTo(backgroundButton);
        backgroundAnimator.setScale(1, 8);
        backgroundAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnalogMain.this, BackGroundActivity.class));
            }
        });
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super stops ad work as the activity leaves the foreground; onResume
            // mirrors this by resuming after super.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources; the view is not used afterwards.
            adView.destroy();
        }
        super.onDestroy();
    }

}
