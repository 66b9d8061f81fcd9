package app.screen.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Opens the siren picker and stops any siren that is playing while the picker is open.
 */
public final class SirenChoiceClickListener implements View.OnClickListener {
    public final Main2Activity activity;

    public SirenChoiceClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(a, R.style.Theme_AppCompat);

        builder.setTitle("Please select a siren");
        // currentSirenIndex is preselected and sirenClickListener handles each row tap.
        builder.setSingleChoiceItems(R.array.dialog_array, a.currentSirenIndex, a.sirenClickListener);
        // The dialog cannot be dismissed otherwise, so it closes only through OK or Cancel. Both
        // of these stop the siren and fix the system UI again.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new SirenSaveDialogListener(a));

        builder.setNegativeButton("Cancel", new SirenCancelDialogListener(a));
        builder.create().show();

        // show() does not block, so the stop below runs while the dialog is already up.
        try {
            if (a.playState > 0) {
                var x = a.savedSirenIndex;
                // A MediaPlayer needs prepare() after stop() before it can start again. An index
                // outside 0 to 6 stops nothing, but it still updates the flag and icon.
                if (x == 0) {
                    a.sirenPlayer0.stop();
                    a.sirenPlayer0.prepare();
                } else if (x == 1) {
                    a.sirenPlayer1.stop();
                    a.sirenPlayer1.prepare();
                } else if (x == 2) {
                    a.sirenPlayer2.stop();
                    a.sirenPlayer2.prepare();
                } else if (x == 3) {
                    a.sirenPlayer3.stop();
                    a.sirenPlayer3.prepare();
                } else if (x == 4) {
                    a.sirenPlayer4.stop();
                    a.sirenPlayer4.prepare();
                } else if (x == 5) {
                    a.sirenPlayer5.stop();
                    a.sirenPlayer5.prepare();
                } else if (x == 6) {
                    a.sirenPlayer6.stop();
                    a.sirenPlayer6.prepare();
                }
                a.keepScreenOn = true;
                a.policeSoundIcon.setImageResource(R.drawable.device_access_volume_on);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
