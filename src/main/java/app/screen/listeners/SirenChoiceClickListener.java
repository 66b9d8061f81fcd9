/*
 * Opens the siren picker and, if something is playing, stops and re-prepares the stored siren
 * while the user chooses. The dialog lists dialog_array. OK goes to SirenSaveDialogListener and
 * Cancel goes to SirenCancelDialogListener.
 */
package app.screen.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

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
        // currentMusicId is preselected and sirenClickListener handles each row tap.
        builder.setSingleChoiceItems(R.array.dialog_array, a.currentMusicId, a.sirenClickListener);
        // Because the dialog can't be cancelled, it closes only through OK or Cancel. Each of
        // those stops the current sound and restores the decor flags.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new SirenSaveDialogListener(a));

        builder.setNegativeButton("Cancel", new SirenCancelDialogListener(a));
        builder.create().show();

        // show returns at once, so this stop runs while the dialog is already on screen.
        try {
            if (a.currentPlayState > 0) {
                // time_save picks which of the seven players is stopped. A value outside 0 to 6
                // stops none, yet flag and the icon are still set.
                var x = a.time_save;
                if (x == 0) {
                    a.sound_play.stop();
                    a.sound_play.prepare();
                } else if (x == 1) {
                    a.sound_play1.stop();
                    a.sound_play1.prepare();
                } else if (x == 2) {
                    a.sound_play2.stop();
                    a.sound_play2.prepare();
                } else if (x == 3) {
                    a.sound_play3.stop();
                    a.sound_play3.prepare();
                } else if (x == 4) {
                    a.sound_play4.stop();
                    a.sound_play4.prepare();
                } else if (x == 5) {
                    a.sound_play5.stop();
                    a.sound_play5.prepare();
                } else if (x == 6) {
                    a.sound_play6.stop();
                    a.sound_play6.prepare();
                }
                // flag true with the volume_on icon is the stopped state that VolumeToggleListener
                // expects, so its next click starts playback.
                a.flag = true;
                a.police_sound.setImageResource(R.drawable.device_access_volume_on);
            }
        } catch (Exception e) {
            // An exception from stop or prepare skips the flag and icon update.
            e.printStackTrace();
        }
    }
}
