/*
 * Builds the digital clock settings screen: onCreate inflates the layout, requests a banner ad,
 * reads each stored option from the default SharedPreferences into its control, then attaches
 * listeners. Every listener is handed this activity, so the public fields (prefs, editor, the
 * toggles and the seek bar) are the state they share with it. Restoring a value before its
 * listener is attached keeps the restore itself from counting as a user change. Pressing back
 * requests an interstitial ad before the activity closes.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.MyApplication;
import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.digital.ColorPickerPanelView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ads.AdManager;

public class DigitalClockActivity extends Activity {
    /**
     * Public so the listener classes, which receive this activity, can read and flip the toggles.
     */
    public ToggleButton dateToggle;
    public ToggleButton dayToggle;
    public SeekBar sizeSeekBar;
    public ToggleButton secondToggle;
    public ToggleButton batteryToggle;
    public SharedPreferences prefs;
    /**
     * Created once in onCreate from prefs and kept here, so every listener writes through the same
     * editor.
     */
    public SharedPreferences.Editor editor;

    public static final int launchCount = 0;
    public AlertDialog dialog;
    /**
     * Twelve date patterns: three field orders (day-month-year, month-day-year, year-month-day)
     * and a day-year-month variant, each written with spaces or month names, with dashes and with
     * colons; for example "dd-MM-yyyy" gives a two-digit day and month and a four-digit year.
     */
    public final CharSequence[] dateFormats = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM",
            "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};

    @Override
    public final void onBackPressed() {
        // The ad request is made before super.onBackPressed(), while the activity is still in the
        // foreground.
        AdManager.showInterstitialAd(this, "digital_clock_back_inter_ad");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_digital_clock);
        AdManager.showBannerAd(this, "digital_screen_banner_ad", (FrameLayout) findViewById(R.id.fl_digitalscreen_banner_ad), (AppCompatImageView) findViewById(R.id.small_icon), (AppCompatTextView) findViewById(R.id.headlineTextView));
        // Static counter shared by every screen; DigitalStyleActivity, HandStyleActivity and
        // FeedbackActivity bump it too.
        MyApplication.activityOpenCount++;

        sizeSeekBar = (SeekBar) findViewById(R.id.mySeekBar);
        // Across this method the int passed to DigitalClockClickListener runs from 0 to 17, each
        // value used once; it is the only thing that tells these listeners apart.
        findViewById(R.id.setBtn).setOnClickListener(new DigitalClockClickListener(this, 0));
        findViewById(R.id.closebadiv).setOnClickListener(new DigitalClockClickListener(this, 2));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // setMax comes before setProgress, so a stored size from 0 to 10 is kept as it is rather
        // than limited by the previous maximum.
        sizeSeekBar.setMax(10);
        sizeSeekBar.setKeyProgressIncrement(1);
        // With no stored "size", the bar starts at 9 of 10.
        sizeSeekBar.setProgress(prefs.getInt("size", 9));
        // The listener is attached after setProgress, so restoring the stored size does not fire
        // it.
        sizeSeekBar.setOnSeekBarChangeListener(new DigitalClockSeekBarListener(this));
        // Kept local but passed to each DigitalClockToggleListener below, which gets the 24-hour
        // toggle plus an index from 0 to 3 for seconds, battery, date and day.
        ToggleButton hr24Toggle = (ToggleButton) findViewById(R.id.hr24Toggle);
        hr24Toggle.setChecked(prefs.getBoolean("24h", true));
        secondToggle = (ToggleButton) findViewById(R.id.secondToggle);
        batteryToggle = (ToggleButton) findViewById(R.id.batteryToggle);
        dateToggle = (ToggleButton) findViewById(R.id.dateToggle);
        dayToggle = (ToggleButton) findViewById(R.id.dayToggle);
        // Case 0 of the checked-change listener; the shadow toggle below uses case 1.
        hr24Toggle.setOnCheckedChangeListener(new DigitalClockCheckedChangeListener(this, 0));
        // Seconds, battery, date and day all default to on when nothing is stored; shadow defaults
        // to off.
        secondToggle.setChecked(prefs.getBoolean("sec", true));
        secondToggle.setOnClickListener(new DigitalClockToggleListener(this, hr24Toggle, 0));
        batteryToggle.setChecked(prefs.getBoolean("bat", true));
        batteryToggle.setOnClickListener(new DigitalClockToggleListener(this, hr24Toggle, 1));
        dateToggle.setChecked(prefs.getBoolean("date", true));
        dateToggle.setOnClickListener(new DigitalClockToggleListener(this, hr24Toggle, 2));
        dayToggle.setChecked(prefs.getBoolean("day", true));
        dayToggle.setOnClickListener(new DigitalClockToggleListener(this, hr24Toggle, 3));
        // Date-format and URL choosers use click cases 8 and 9.
        findViewById(R.id.chooseDate).setOnClickListener(new DigitalClockClickListener(this, 8));
        findViewById(R.id.chooseUrl).setOnClickListener(new DigitalClockClickListener(this, 9));
        ((ToggleButton) findViewById(R.id.shadowToggle)).setChecked(prefs.getBoolean("shadow", false));
        ((ToggleButton) findViewById(R.id.shadowToggle)).setOnCheckedChangeListener(new DigitalClockCheckedChangeListener(this, 1));


        // Every swatch but the custom one shows a fixed resource colour, not a stored choice.
        ColorPickerPanelView colorPickerPanel = (ColorPickerPanelView) findViewById(R.id.clockTextColorpicker);
        colorPickerPanel.setColor(getResources().getColor(R.color.default_color));
        colorPickerPanel.setOnClickListener(new DigitalClockClickListener(this, 7));
        // Background swatches clockTextBackground through _7 map to click cases 10 through 17 in
        // order.
        ColorPickerPanelView backgroundPanel = (ColorPickerPanelView) findViewById(R.id.clockTextBackground);
        backgroundPanel.setColor(getResources().getColor(R.color.color_09));
        findViewById(R.id.clockTextBackground).setOnClickListener(new DigitalClockClickListener(this, 10));
        ColorPickerPanelView backgroundPanel1 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_1);
        backgroundPanel1.setColor(getResources().getColor(R.color.color_1));
        findViewById(R.id.clockTextBackground_1).setOnClickListener(new DigitalClockClickListener(this, 11));
        ColorPickerPanelView backgroundPanel2 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_2);
        backgroundPanel2.setColor(getResources().getColor(R.color.color_2));
        findViewById(R.id.clockTextBackground_2).setOnClickListener(new DigitalClockClickListener(this, 12));
        ColorPickerPanelView backgroundPanel3 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_3);
        backgroundPanel3.setColor(getResources().getColor(R.color.color_3));
        findViewById(R.id.clockTextBackground_3).setOnClickListener(new DigitalClockClickListener(this, 13));
        ColorPickerPanelView backgroundPanel4 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_4);
        backgroundPanel4.setColor(getResources().getColor(R.color.color_4));
        findViewById(R.id.clockTextBackground_4).setOnClickListener(new DigitalClockClickListener(this, 14));
        ColorPickerPanelView backgroundPanel5 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_5);
        backgroundPanel5.setColor(getResources().getColor(R.color.color_5));
        findViewById(R.id.clockTextBackground_5).setOnClickListener(new DigitalClockClickListener(this, 15));
        ColorPickerPanelView backgroundPanel6 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_6);
        backgroundPanel6.setColor(getResources().getColor(R.color.color_6));
        findViewById(R.id.clockTextBackground_6).setOnClickListener(new DigitalClockClickListener(this, 16));
        ColorPickerPanelView backgroundPanel7 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_7);
        backgroundPanel7.setColor(getResources().getColor(R.color.color_7));
        findViewById(R.id.clockTextBackground_7).setOnClickListener(new DigitalClockClickListener(this, 17));
        // Text-colour swatches use cases 1, 3, 4 and 5; case 2 is the close button above.
        ColorPickerPanelView textColorPanel = (ColorPickerPanelView) findViewById(R.id.clockTextColor);
        textColorPanel.setColor(getResources().getColor(R.color.color_10));
        findViewById(R.id.clockTextColor).setOnClickListener(new DigitalClockClickListener(this, 1));

        ColorPickerPanelView textColorPanel1 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_1);
        textColorPanel1.setColor(getResources().getColor(R.color.color_11));
        findViewById(R.id.clockTextColor_1).setOnClickListener(new DigitalClockClickListener(this, 3));

        ColorPickerPanelView textColorPanel2 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_2);
        textColorPanel2.setColor(getResources().getColor(R.color.color_12));
        findViewById(R.id.clockTextColor_2).setOnClickListener(new DigitalClockClickListener(this, 4));

        ColorPickerPanelView textColorPanel3 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_3);
        textColorPanel3.setColor(getResources().getColor(R.color.color_13));
        findViewById(R.id.clockTextColor_3).setOnClickListener(new DigitalClockClickListener(this, 5));

        ColorPickerPanelView customColorPanel = (ColorPickerPanelView) findViewById(R.id.clockTextCustomColor);
        // The only swatch restored from prefs: it shows "clockcolor", or Color.BLACK if nothing is
        // stored.
        customColorPanel.setColor(prefs.getInt("clockcolor", Color.BLACK));
        // The click goes on the clockTextCustomColor_id view, not on the panel coloured above.
        findViewById(R.id.clockTextCustomColor_id).setOnClickListener(new DigitalClockClickListener(this, 6));


    }
}
