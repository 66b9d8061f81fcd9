/*
 * Shows a single-choice dialog of the color screen's time options and hands each pick to
 * ColorTimeChoiceDialogListener.
 */
package app.screen.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ganymede.time3.MainActivity_ColorScreen;

/**
 * Opens the color screen's time picker over timeOptions, with the saved time checked.
 */
public final class SetButtonClickListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public SetButtonClickListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity_ColorScreen a = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Set timer");
        // timeIndex marks the pre-checked row; the same timeOptions array goes to the listener, so
        // a clicked index can be turned back into its label.
        builder.setSingleChoiceItems(a.timeOptions, a.timeIndex, new ColorTimeChoiceDialogListener(a, a.timeOptions));
        builder.create().show();
    }
}
