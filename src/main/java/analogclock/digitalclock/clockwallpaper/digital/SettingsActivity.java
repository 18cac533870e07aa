/*
 * Builds a settings screen whose widgets read and write keys in the app's default
 * SharedPreferences. onCreate loads each saved value into its widget before attaching the listener
 * that writes changes back, so restoring a value never causes a save. Every listener that writes
 * uses the one shared editor and commits right after its put. The 24-hour switch governs four
 * display switches: turning it off clears them, and their click handlers turn them back off while
 * it is off. Dialogs for font and date format open on the stored choice and save the one picked,
 * and a preview button opens the system live-wallpaper chooser for ClockWallpaperService.
 */
package analogclock.digitalclock.clockwallpaper.digital;

import app.widget.color.picker.ColorPickerDialog;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.analogee.InterstitialAds;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

public class SettingsActivity extends AppCompatActivity {

   
    /**
     * The four display switches governed by the 24-hour switch, saved under "date", "day", "sec"
     * and "bat". They are fields so the 24-hour listener, the click handlers and the change
     * listeners all reach the same views.
     */
    public SwitchCompat dateSwitch;
    public SwitchCompat daySwitch;
    public SwitchCompat secondSwitch;
    public SwitchCompat batterySwitch;
    /**
     * One editor, created once in onCreate and shared by every listener. Each listener commits
     * right after its own put, so a commit also writes any other put still pending on this editor.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Labels for the date-format dialog. The position of the picked label, 0 to 11, is what gets
     * saved under "form". For example, picking "yyyy-MM-dd" saves 4. Reordering or inserting
     * entries changes which label a stored index points to.
     */
    public CharSequence[] dateFormats = {"d MMM yyyy", "MMM d yyyy",
            "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy",
            "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};
    /**
     * Kept in a field because the item listener is built before the dialog exists and must reach
     * it later to dismiss it. It is replaced by a new dialog on each press of the date-format
     * button.
     */
    public AlertDialog dateFormatDialog;
    public SeekBar sizeSeekBar;

    public SettingsActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.main);
        InterstitialAds.load(this);
        sizeSeekBar = (SeekBar) findViewById(R.id.size_seek);

        // Prefs and editor are set up before any widget is restored or any listener is attached,
        // since all of them use these two fields.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();


        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Asks the system live-wallpaper chooser to open preselected on this app's
                // ClockWallpaperService, so the user can preview and apply it.
                Intent wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(), ClockWallpaperService.class));
                startActivity(wallpaperIntent);
            }
        });

        // Size is an integer from 0 to 10 in steps of 1, and the arrow keys also move it by 1.
        sizeSeekBar.setMax(10);
        sizeSeekBar.setKeyProgressIncrement(1);
        // A missing "size" key shows as 9. This runs before the listener is attached, so restoring
        // writes nothing.
        sizeSeekBar.setProgress(prefs.getInt("size", 9));

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires on every step of a drag, and each step commits synchronously. For
                // example, dragging from 9 down to 3 writes six times, and the last write, 3, is
                // what stays.
                prefsEditor.putInt("size", progress);
                prefsEditor.commit();
            }
        });
        

        // Final because the four click handlers below read its state when they decide whether to
        // allow a switch on.
        final SwitchCompat formatSwitch = (SwitchCompat) findViewById(R.id.format);
       
        // The saved state is restored before the listener below is attached. Restoring
        // therefore never runs that listener, which would clear the four dependent switches when
        // the saved value is false.
        formatSwitch.setChecked(prefs.getBoolean("24h", true));

        secondSwitch = (SwitchCompat) findViewById(R.id.show_sec);
        batterySwitch = (SwitchCompat) findViewById(R.id.show_battery);
        dateSwitch = (SwitchCompat) findViewById(R.id.show_date);
        daySwitch = (SwitchCompat) findViewById(R.id.show_day);
      
       
        // Turning 24-hour format off clears the four switches below. Their change listeners then
        // write false to "sec", "bat", "day" and "date".
        formatSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning 24-hour format on only enables the four switches. They stay unchecked until
            // the user turns each one on again.
            if (isChecked) {
                prefsEditor.putBoolean("24h", true);
                prefsEditor.commit();
               
                secondSwitch.setEnabled(true);
                batterySwitch.setEnabled(true);
                daySwitch.setEnabled(true);
                dateSwitch.setEnabled(true);
               

            } else {
                // "24h" is committed first. setChecked(false) then fires a change listener only
                // for switches that were checked, and each of those commits its own false.
                prefsEditor.putBoolean("24h", false);
                prefsEditor.commit();
               
                secondSwitch.setChecked(false);
                batterySwitch.setChecked(false);
                daySwitch.setChecked(false);
                dateSwitch.setChecked(false);
                
            }
        });
      
        // "sec" defaults to shown, and it is restored before its change listener is attached, so
        // restoring saves nothing.
        secondSwitch.setChecked(prefs.getBoolean("sec", true));
        secondSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {

                        // Saves the new checked state as it is. This fires for user taps and also
                        // for setChecked calls from the 24-hour listener and the click handler
                        // below.
                        if (isChecked) {
                            prefsEditor.putBoolean("sec",
                                    true);
                        } else {
                            prefsEditor.putBoolean("sec",
                                    false);
                        }
                        prefsEditor.commit();
                    }
                });
        // The change listener above persists "sec". This click handler gates the switch on the
        // 24-hour switch: while 24-hour format is off, it shows a toast and turns the switch back
        // off.
        secondSwitch.setOnClickListener(new View.OnClickListener() {

            // By the time this runs, the tap has already toggled the switch and its change
            // listener has saved true. With 24-hour format off, setChecked(false) fires that
            // listener again, so "sec" ends up false.
            public void onClick(View v) {
                if (formatSwitch.isChecked()) {

                    secondSwitch.setEnabled(true);

                } else {
                    Toast.makeText(SettingsActivity.this, "Enable 24 hour format first", Toast.LENGTH_SHORT)
                            .show();

                    secondSwitch.setChecked(false);

                }
            }
        });
       
        // Battery follows the same pattern as seconds: it defaults to shown and is restored before
        // its listener is attached.
        batterySwitch.setChecked(prefs.getBoolean("bat", true));
        batterySwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {

                        // Saves the battery switch state under "bat", and commits on every change,
                        // whether the user made it or code did.
                        if (isChecked) {
                            prefsEditor.putBoolean("bat",
                                    true);
                        } else {
                            prefsEditor.putBoolean("bat",
                                    false);

                        }
                        prefsEditor.commit();
                    }
                });
        
        batterySwitch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The same gate as for seconds. With 24-hour format off, the toggle first saves
                // true and then setChecked(false) saves false again.
                if (formatSwitch.isChecked()) {

                    batterySwitch.setEnabled(true);

                } else {
                    Toast.makeText(SettingsActivity.this, "Enable 24 hour format first", Toast.LENGTH_SHORT)
                            .show();

                    batterySwitch.setChecked(false);
                }
            }
        });
       
        // Date defaults to shown and is restored before its listener is attached, so restoring
        // writes nothing.
        dateSwitch.setChecked(prefs.getBoolean("date", true));
        dateSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {

                        if (isChecked) {
                            prefsEditor.putBoolean("date",
                                    true);
                        } else {
                            prefsEditor.putBoolean("date",
                                    false);
                        }
                        prefsEditor.commit();
                    }
                });
       
        dateSwitch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The same gate as for seconds: with 24-hour format off, the date switch is turned
                // back off and "date" ends up false.
                if (formatSwitch.isChecked()) {

                    dateSwitch.setEnabled(true);

                } else {
                    Toast.makeText(SettingsActivity.this, "Enable 24 hour format first", Toast.LENGTH_SHORT)
                            .show();

                    dateSwitch.setChecked(false);
                }
            }
        });
       
        // Day defaults to shown and is restored before its listener is attached, so restoring
        // writes nothing.
        daySwitch.setChecked(prefs.getBoolean("day", true));
        daySwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {

                        if (isChecked) {
                            prefsEditor.putBoolean("day",
                                    true);
                        } else {
                            prefsEditor.putBoolean("day",
                                    false);
                        }
                        prefsEditor.commit();
                    }
                });
        
        daySwitch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The same gate as for seconds: with 24-hour format off, the day switch is turned
                // back off and "day" ends up false.
                if (formatSwitch.isChecked()) {

                    daySwitch.setEnabled(true);

                } else {
                    Toast.makeText(SettingsActivity.this, "Enable 24 hour format first", Toast.LENGTH_SHORT)
                            .show();

                    daySwitch.setChecked(false);
                }
            }
        });
        

        findViewById(R.id.is).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A new font dialog is built on each click, so it always opens on the
                        // value now saved under "font".
                        final Dialog dialog = new Dialog(SettingsActivity.this);
                        dialog.setTitle(getString(R.string.font));

                        Window window = dialog.getWindow();
                        // Anchors the dialog window top-right and sizes it to fill the parent.
                        window.setGravity(Gravity.TOP | Gravity.RIGHT);

                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT);
                        // The content view must be set before the radio buttons are looked up in
                        // the dialog.
                        dialog.setContentView(R.layout.fontdailog);
                        RadioGroup fontGroup = (RadioGroup) dialog
                                .findViewById(R.id.radioGroup1);
                        // "font" is stored as a string from "1" to "10", and a missing key counts
                        // as "1".
                        String currentPref = prefs.getString("font",
                                "1");

                        // Each radio button is drawn in its own asset font, from a.ttf for radio0
                        // to j.ttf for radio9. Button radioN stands for saved value N+1. For
                        // example, rb3 uses d.ttf and is the one checked when "font" is "4".
                        RadioButton rb0 = (RadioButton) dialog
                                .findViewById(R.id.radio0);
                        rb0.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "a.ttf"));
                        RadioButton rb1 = (RadioButton) dialog
                                .findViewById(R.id.radio1);
                        rb1.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "b.ttf"));
                        RadioButton rb2 = (RadioButton) dialog
                                .findViewById(R.id.radio2);
                        rb2.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "c.ttf"));
                        RadioButton rb3 = (RadioButton) dialog
                                .findViewById(R.id.radio3);
                        rb3.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "d.ttf"));
                        RadioButton rb4 = (RadioButton) dialog
                                .findViewById(R.id.radio4);
                        rb4.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "e.ttf"));
                        RadioButton rb5 = (RadioButton) dialog
                                .findViewById(R.id.radio5);
                        rb5.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "f.ttf"));
                        RadioButton rb6 = (RadioButton) dialog
                                .findViewById(R.id.radio6);
                        rb6.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "g.ttf"));
                        RadioButton rb7 = (RadioButton) dialog
                                .findViewById(R.id.radio7);
                        rb7.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "h.ttf"));
                        RadioButton rb8 = (RadioButton) dialog
                                .findViewById(R.id.radio8);
                        rb8.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "i.ttf"));
                        RadioButton rb9 = (RadioButton) dialog
                                .findViewById(R.id.radio9);
                        rb9.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "j.ttf"));

                        // Checks the button for the saved value. A value outside "1" to "10"
                        // leaves no button checked. This runs before the group listener is
                        // attached, so restoring neither saves nor dismisses the dialog.
                        if (currentPref.equals("1")) {
                            rb0.setChecked(true);
                        } else if (currentPref.equals("2")) {
                            rb1.setChecked(true);
                        } else if (currentPref.equals("3")) {
                            rb2.setChecked(true);

                        } else if (currentPref.equals("4")) {
                            rb3.setChecked(true);

                        } else if (currentPref.equals("5")) {
                            rb4.setChecked(true);

                        } else if (currentPref.equals("6")) {
                            rb5.setChecked(true);

                        } else if (currentPref.equals("7")) {
                            rb6.setChecked(true);

                        } else if (currentPref.equals("8")) {
                            rb7.setChecked(true);

                        } else if (currentPref.equals("9")) {
                            rb8.setChecked(true);

                        } else if (currentPref.equals("10")) {
                            rb9.setChecked(true);

                        }

                        // Maps the checked id back to its string, so radio3 saves "4". It commits
                        // and then closes the dialog. Tapping the button that is already checked
                        // changes nothing, so the dialog stays open.
                        fontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if (checkedId == R.id.radio0) {
                                    prefsEditor.putString("font", "1");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio1) {
                                    prefsEditor.putString("font", "2");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio2) {
                                    prefsEditor.putString("font", "3");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio3) {
                                    prefsEditor.putString("font", "4");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio4) {
                                    prefsEditor.putString("font", "5");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio5) {
                                    prefsEditor.putString("font", "6");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio6) {
                                    prefsEditor.putString("font", "7");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio7) {
                                    prefsEditor.putString("font", "8");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio8) {
                                    prefsEditor.putString("font", "9");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                } else if (checkedId == R.id.radio9) {
                                    prefsEditor.putString("font", "10");
                                    prefsEditor.commit();
                                    dialog.dismiss();

                                }
                            }
                        });
                        // Shown only after the fonts, the restored check and the listener are all
                        // in place.
                        dialog.show();
                    }
                });
      
        Button dateFormatButton = (Button) findViewById(R.id.dateformat);
        dateFormatButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder adb = new AlertDialog.Builder(
                        SettingsActivity.this);
                adb.setTitle(getString(R.string.dateformat));
                // The list opens with the saved "form" index checked, or 0 when the key is
                // missing.
                adb.setSingleChoiceItems(dateFormats, prefs.getInt("form", 0),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int item) {
                                // item is the position in dateFormats, and it is saved as is. The
                                // dialog is then closed through the field, because the builder's
                                // listener cannot refer to the dialog it is building.
                                prefsEditor.putInt("form", item);
                                prefsEditor.commit();
                                dateFormatDialog.dismiss();
                            }
                        });
                dateFormatDialog = adb.create();
                dateFormatDialog.show();
            }
        });
       
        SwitchCompat shadowSwitch = (SwitchCompat) findViewById(R.id.smtt);
        // The shadow option defaults to off. Its listener below saves every change under "shadow".
        shadowSwitch.setChecked(prefs.getBoolean("shadow", false));
        shadowSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            prefsEditor.putBoolean("shadow", true);
                        } else {
                            prefsEditor.putBoolean("shadow", false);
                        }
                        prefsEditor.commit();
                    }
                });

        // Thirteen panels, bg through bg12, each stand for one fixed resource color, color_1
        // through color_13. Each shows its own color rather than the saved one. A click saves that
        // color under "bgcolor" and shows a toast, so the last panel clicked wins.
        final ColorPickerPanelView bgColorPanel = (ColorPickerPanelView) findViewById(R.id.bg);
        bgColorPanel.setColor(getResources().getColor(R.color.color_1));
        bgColorPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                // Saves the resolved ARGB int, not the resource id, so whoever reads "bgcolor"
                // gets a color value directly.
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_1));
                prefsEditor.commit();

            }
        });

        final ColorPickerPanelView bgColorPanel1 = (ColorPickerPanelView) findViewById(R.id.bg1);
        bgColorPanel1.setColor(getResources().getColor(R.color.color_2));
        bgColorPanel1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                // Second panel of the set: a click saves color_2 under "bgcolor".
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_2));
                prefsEditor.commit();

            }
        });

        final ColorPickerPanelView bgColorPanel2 = (ColorPickerPanelView) findViewById(R.id.bg2);
        bgColorPanel2.setColor(getResources().getColor(R.color.color_3));
        bgColorPanel2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_3));
                prefsEditor.commit();

            }
        });

        final ColorPickerPanelView bgColorPanel3 = (ColorPickerPanelView) findViewById(R.id.bg3);
        bgColorPanel3.setColor(getResources().getColor(R.color.color_4));
        bgColorPanel3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_4));
                prefsEditor.commit();

            }
        });

        final ColorPickerPanelView bgColorPanel4 = (ColorPickerPanelView) findViewById(R.id.bg4);
        bgColorPanel4.setColor(getResources().getColor(R.color.color_5));
        bgColorPanel4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_5));
                prefsEditor.commit();

            }
        });

        final ColorPickerPanelView bgColorPanel5 = (ColorPickerPanelView) findViewById(R.id.bg5);
        bgColorPanel5.setColor(getResources().getColor(R.color.color_6));
        bgColorPanel5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_6));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel6 = (ColorPickerPanelView) findViewById(R.id.bg6);
        bgColorPanel6.setColor(getResources().getColor(R.color.color_7));
        bgColorPanel6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_7));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel7 = (ColorPickerPanelView) findViewById(R.id.bg7);
        bgColorPanel7.setColor(getResources().getColor(R.color.color_8));
        bgColorPanel7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_8));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel8 = (ColorPickerPanelView) findViewById(R.id.bg8);
        bgColorPanel8.setColor(getResources().getColor(R.color.color_9));
        bgColorPanel8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_9));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel9 = (ColorPickerPanelView) findViewById(R.id.bg9);
        bgColorPanel9.setColor(getResources().getColor(R.color.color_10));
        bgColorPanel9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_10));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel10 = (ColorPickerPanelView) findViewById(R.id.bg10);
        bgColorPanel10.setColor(getResources().getColor(R.color.color_11));
        bgColorPanel10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_11));
                prefsEditor.commit();

            }
        });
        final ColorPickerPanelView bgColorPanel11 = (ColorPickerPanelView) findViewById(R.id.bg11);
        bgColorPanel11.setColor(getResources().getColor(R.color.color_12));
        bgColorPanel11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_12));
                prefsEditor.commit();

            }
        });
        // Last panel of the set: a click saves color_13 under "bgcolor".
        final ColorPickerPanelView bgColorPanel12 = (ColorPickerPanelView) findViewById(R.id.bg12);
        bgColorPanel12.setColor(getResources().getColor(R.color.color_13));
        bgColorPanel12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(SettingsActivity.this, "Color Selected", Toast.LENGTH_SHORT)
                        .show();
                prefsEditor.putInt("bgcolor", getResources().getColor(R.color.color_13));
                prefsEditor.commit();

            }
        });
       
        final ColorPickerPanelView clockColorPanel = (ColorPickerPanelView) findViewById(R.id.d);
        // The clock color panel starts from the saved "clockcolor", or black when the key is
        // missing.
        clockColorPanel.setColor(prefs.getInt("clockcolor", Color.BLACK));
        clockColorPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker is seeded from the value saved when clicked. This matches the panel,
                // because the callback below always updates both together.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                        SettingsActivity.this, prefs.getInt("clockcolor", Color.BLACK));
                colorPickerDialog.show();
                // The listener is set after show(). This still works because show() does not
                // block, and the user cannot pick a color before this click handler returns on the
                // main thread.
                colorPickerDialog.onColorChangedListener = new ColorPickerDialog
                        .OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // Updates the panel and the saved value together, so the next time the
                        // picker opens it starts from this color.
                        clockColorPanel.setColor(color);
                        prefsEditor.putInt("clockcolor", color);
                        prefsEditor.commit();

                    }
                };

            }
        });
     


    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not finish this activity here.
        // What happens on back depends only on BackPressHandler.handleBackPress().
        BackPressHandler.handleBackPress();
    }
}
