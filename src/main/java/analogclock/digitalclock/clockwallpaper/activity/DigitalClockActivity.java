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

/**
 * Settings screen for the digital clock. Each control takes its starting state from the default
 * shared preferences and passes changes to a listener class picked by an int case number.
 */
public class DigitalClockActivity extends Activity {
    public ToggleButton dateToggle;
    public ToggleButton dayToggle;
    public SeekBar sizeSeekBar;
    public ToggleButton secondToggle;
    public ToggleButton batteryToggle;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static final int launchCount = 0;
    public AlertDialog dialog;
    /**
     * Twelve date patterns written in date-format letters. They mix space, dash and colon
     * separators and several day, month and year orders.
     */
    public final CharSequence[] dateFormats = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM",
            "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};

    @Override
    public final void onBackPressed() {
        // The ad is requested first. super.onBackPressed() then finishes the activity whatever the
        // ad does.
        AdManager.showInterstitialAd(this, "digital_clock_back_inter_ad");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_digital_clock);
        AdManager.showBannerAd(this, "digital_screen_banner_ad", (FrameLayout) findViewById(R.id.fl_digitalscreen_banner_ad), (AppCompatImageView) findViewById(R.id.small_icon), (AppCompatTextView) findViewById(R.id.headlineTextView));
        // A process-wide static counter shared by the activities. It goes up each time this screen
        // is created.
        MyApplication.activityOpenCount++;

        sizeSeekBar = (SeekBar) findViewById(R.id.mySeekBar);
        // The int given to each DigitalClockClickListener chooses the control it handles. In this
        // method each value from 0 through 17 is used once.
        findViewById(R.id.setBtn).setOnClickListener(new DigitalClockClickListener(this, 0));
        findViewById(R.id.closebadiv).setOnClickListener(new DigitalClockClickListener(this, 2));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // Max is set before progress, so a saved "size" above 10 is clamped to 10. The default is
        // 9 when nothing is saved.
        sizeSeekBar.setMax(10);
        sizeSeekBar.setKeyProgressIncrement(1);
        sizeSeekBar.setProgress(prefs.getInt("size", 9));
        sizeSeekBar.setOnSeekBarChangeListener(new DigitalClockSeekBarListener(this));
        // The 24-hour toggle. The four toggle listeners below also keep a reference to it.
        ToggleButton toggleButton12 = (ToggleButton) findViewById(R.id.hr24Toggle);
        toggleButton12.setChecked(prefs.getBoolean("24h", true));
        secondToggle = (ToggleButton) findViewById(R.id.secondToggle);
        batteryToggle = (ToggleButton) findViewById(R.id.batteryToggle);
        dateToggle = (ToggleButton) findViewById(R.id.dateToggle);
        dayToggle = (ToggleButton) findViewById(R.id.dayToggle);
        // This is attached after setChecked, so restoring the saved state does not trigger the
        // listener or write the preference again.
        toggleButton12.setOnCheckedChangeListener(new DigitalClockCheckedChangeListener(this, 0));
        // These four toggles use click listeners, which setChecked does not fire. All four default
        // to on; shadow defaults to off.
        secondToggle.setChecked(prefs.getBoolean("sec", true));
        secondToggle.setOnClickListener(new DigitalClockToggleListener(this, toggleButton12, 0));
        batteryToggle.setChecked(prefs.getBoolean("bat", true));
        batteryToggle.setOnClickListener(new DigitalClockToggleListener(this, toggleButton12, 1));
        dateToggle.setChecked(prefs.getBoolean("date", true));
        dateToggle.setOnClickListener(new DigitalClockToggleListener(this, toggleButton12, 2));
        dayToggle.setChecked(prefs.getBoolean("day", true));
        dayToggle.setOnClickListener(new DigitalClockToggleListener(this, toggleButton12, 3));
        findViewById(R.id.chooseDate).setOnClickListener(new DigitalClockClickListener(this, 8));
        findViewById(R.id.chooseUrl).setOnClickListener(new DigitalClockClickListener(this, 9));
        ((ToggleButton) findViewById(R.id.shadowToggle)).setChecked(prefs.getBoolean("shadow", false));
        ((ToggleButton) findViewById(R.id.shadowToggle)).setOnCheckedChangeListener(new DigitalClockCheckedChangeListener(this, 1));


        // The preset swatches always start with fixed resource colors. Only the custom swatch
        // further down reads a saved value.
        ColorPickerPanelView colorPickerPanelView6 = (ColorPickerPanelView) findViewById(R.id.clockTextColorpicker);
        colorPickerPanelView6.setColor(getResources().getColor(R.color.default_color));
        colorPickerPanelView6.setOnClickListener(new DigitalClockClickListener(this, 7));
        ColorPickerPanelView colorPickerPanelView2 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground);
        colorPickerPanelView2.setColor(getResources().getColor(R.color.color_09));
        findViewById(R.id.clockTextBackground).setOnClickListener(new DigitalClockClickListener(this, 10));
        ColorPickerPanelView colorPickerPanelView = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_1);
        colorPickerPanelView.setColor(getResources().getColor(R.color.color_1));
        findViewById(R.id.clockTextBackground_1).setOnClickListener(new DigitalClockClickListener(this, 11));
        ColorPickerPanelView colorPickerPanelView7 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_2);
        colorPickerPanelView7.setColor(getResources().getColor(R.color.color_2));
        findViewById(R.id.clockTextBackground_2).setOnClickListener(new DigitalClockClickListener(this, 12));
        ColorPickerPanelView colorPickerPanelView8 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_3);
        colorPickerPanelView8.setColor(getResources().getColor(R.color.color_3));
        findViewById(R.id.clockTextBackground_3).setOnClickListener(new DigitalClockClickListener(this, 13));
        ColorPickerPanelView colorPickerPanelView9 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_4);
        colorPickerPanelView9.setColor(getResources().getColor(R.color.color_4));
        findViewById(R.id.clockTextBackground_4).setOnClickListener(new DigitalClockClickListener(this, 14));
        ColorPickerPanelView colorPickerPanelView10 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_5);
        colorPickerPanelView10.setColor(getResources().getColor(R.color.color_5));
        findViewById(R.id.clockTextBackground_5).setOnClickListener(new DigitalClockClickListener(this, 15));
        ColorPickerPanelView colorPickerPanelView11 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_6);
        colorPickerPanelView11.setColor(getResources().getColor(R.color.color_6));
        findViewById(R.id.clockTextBackground_6).setOnClickListener(new DigitalClockClickListener(this, 16));
        ColorPickerPanelView colorPickerPanelView12 = (ColorPickerPanelView) findViewById(R.id.clockTextBackground_7);
        colorPickerPanelView12.setColor(getResources().getColor(R.color.color_7));
        findViewById(R.id.clockTextBackground_7).setOnClickListener(new DigitalClockClickListener(this, 17));
        ColorPickerPanelView colorPickerPanelView13 = (ColorPickerPanelView) findViewById(R.id.clockTextColor);
        colorPickerPanelView13.setColor(getResources().getColor(R.color.color_10));
        findViewById(R.id.clockTextColor).setOnClickListener(new DigitalClockClickListener(this, 1));

        ColorPickerPanelView colorPickerPanelView14 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_1);
        colorPickerPanelView14.setColor(getResources().getColor(R.color.color_11));
        findViewById(R.id.clockTextColor_1).setOnClickListener(new DigitalClockClickListener(this, 3));

        ColorPickerPanelView colorPickerPanelView15 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_2);
        colorPickerPanelView15.setColor(getResources().getColor(R.color.color_12));
        findViewById(R.id.clockTextColor_2).setOnClickListener(new DigitalClockClickListener(this, 4));

        ColorPickerPanelView colorPickerPanelView16 = (ColorPickerPanelView) findViewById(R.id.clockTextColor_3);
        colorPickerPanelView16.setColor(getResources().getColor(R.color.color_13));
        findViewById(R.id.clockTextColor_3).setOnClickListener(new DigitalClockClickListener(this, 5));

        // The custom swatch shows the saved "clockcolor", or black when none is stored. Its click
        // handler is on clockTextCustomColor_id, not on the swatch view.
        ColorPickerPanelView colorPickerPanelView17 = (ColorPickerPanelView) findViewById(R.id.clockTextCustomColor);
        colorPickerPanelView17.setColor(prefs.getInt("clockcolor", Color.parseColor("#000000")));
        findViewById(R.id.clockTextCustomColor_id).setOnClickListener(new DigitalClockClickListener(this, 6));


    }
}
