/*
 * Handles taps on the digital clock settings screen, with one listener instance per button and
 * kind choosing the action. Each choice is written straight to the activity's preferences editor
 * and committed. Colour buttons turn a colour resource into its ARGB int before saving.
 * Dialog-based choices save only inside their callbacks, so nothing is stored until the user
 * actually picks a value.
 */
package analogclock.digitalclock.clockwallpaper.activity;

import analogclock.digitalclock.clockwallpaper.R;
import analogclock.digitalclock.clockwallpaper.digital.ClockWallpaperService;
import analogclock.digitalclock.clockwallpaper.digital.ColorPickerPanelView;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.widget.color.picker.ColorPickerDialog;

/**
 * Clicks on DigitalClockActivity, by case: 0 Set (live wallpaper chooser), 2 close, 8 date format,
 * 9 digit style, 6 custom clock colour; 1, 3, 4, 5 and 7 store a clock colour, 10 to 17 a background
 * colour.
 */
public class DigitalClockClickListener implements View.OnClickListener {
    public final DigitalClockActivity activity;
    public final int kind;

    public DigitalClockClickListener(DigitalClockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Opens the system live-wallpaper preview with ClockWallpaperService, addressed
                // through this app's package, already chosen.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity.getApplicationContext(), ClockWallpaperService.class));
                activity.startActivity(intent);
                break;
            case 2:
                activity.finish();
                break;
            case 6:
                // The panel is looked up before the dialog opens and is captured by the callback,
                // so the on-screen swatch follows each colour the user picks.
                final ColorPickerPanelView customPanel = (ColorPickerPanelView) activity.findViewById(R.id.clockTextCustomColor);
                // The picker starts at the stored clock colour, or black when none has been saved
                // yet.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity,
                        activity.prefs.getInt("clockcolor", Color.BLACK));
                colorPickerDialog.show();
                colorPickerDialog.onColorChangedListener = new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        customPanel.setColor(color);
                        activity.editor.putInt("clockcolor", color);
                        activity.editor.commit();
                    }
                };
                break;
            case 8:
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setTitle(activity.getString(R.string.dateformat));
                // The stored index marks the checked entry, 0 if unset. A tap saves the tapped
                // index and closes the dialog through activity.dialog, which has to be assigned
                // before any tap can arrive, as it is right below.
                adb.setSingleChoiceItems(activity.dateFormats, activity.prefs.getInt("form", 0),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                activity.editor.putInt("form", item);
                                activity.editor.commit();
                                activity.dialog.dismiss();
                            }
                        });
                activity.dialog = adb.create();
                activity.dialog.show();
                break;
            case 9:
                activity.startActivity(new Intent(activity, DigitalStyleActivity.class));
                break;
            case 1:
                saveColor("clockcolor", R.color.color_10);
                break;
            case 3:
                saveColor("clockcolor", R.color.color_11);
                break;
            case 4:
                saveColor("clockcolor", R.color.color_12);
                break;
            case 5:
                saveColor("clockcolor", R.color.color_13);
                break;
            case 7:
                saveColor("clockcolor", R.color.default_color);
                break;
            case 10:
                saveColor("bgcolor", R.color.color_09);
                break;
            case 11:
                saveColor("bgcolor", R.color.color_1);
                break;
            case 12:
                saveColor("bgcolor", R.color.color_2);
                break;
            case 13:
                saveColor("bgcolor", R.color.color_3);
                break;
            case 14:
                saveColor("bgcolor", R.color.color_4);
                break;
            case 15:
                saveColor("bgcolor", R.color.color_5);
                break;
            case 16:
                saveColor("bgcolor", R.color.color_6);
                break;
            case 17:
                saveColor("bgcolor", R.color.color_7);
                break;
        }
    }

    /**
     * getColor turns the resource id into its ARGB value, so readers of "clockcolor" and "bgcolor"
     * receive a colour rather than an id. The toast appears before the value is committed.
     */
    private void saveColor(String key, int colorRes) {
        Toast.makeText(activity, "Color Selected", Toast.LENGTH_SHORT).show();
        activity.editor.putInt(key, activity.getResources().getColor(colorRes));
        activity.editor.commit();
    }
}
