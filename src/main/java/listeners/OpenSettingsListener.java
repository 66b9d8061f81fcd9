/*
 * Builds the duration labels from timeLabels and opens a dialog whose picks go to
 * MainTimeChoiceDialogListener along with those labels.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.screen.listeners.MainTimeChoiceDialogListener;
import ganymede.time3.MainActivity;

/**
 * Opens the main screen's time picker: the 180 durations as hour and minutes, the saved one
 * checked.
 */
public final class OpenSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity a = activity;
        // Index i is i + 1 minutes; timeLabels holds only the minutes within the hour.
        CharSequence[] items = new CharSequence[a.timeLabels.length];
        for (int i = 0; i < items.length; i++) {
            // For i = 0 the hour part is 0, for i = 59 (60 minutes) it is 1, and for i = 179 it is
            // 3.
            items[i] = (i + 1) / 60 + ":" + a.timeLabels[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Set timer");
        // timeSaveIndex pre-checks a row; the built items, not timeLabels, go to the listener, so
        // it sees the full labels.
        builder.setSingleChoiceItems(items, a.timeSaveIndex, new MainTimeChoiceDialogListener(a, items));
        builder.create().show();
    }
}
