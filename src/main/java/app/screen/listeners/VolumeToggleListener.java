/*
 * Handles the siren screen's sound button. flag chooses the direction. When flag is true, the
 * player matching time_save is started. When false, that player is stopped and prepared again.
 * Each path flips flag and swaps the police_sound icon.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Toggles playback of the siren at time_save, which is the one stored in the picker.
 */
public final class VolumeToggleListener implements View.OnClickListener {
    public final Main2Activity activity;

    public VolumeToggleListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;

        try {
            // While flag is true the siren is stopped and prepared, so this click starts
            // it. After that the flag is false and the icon shows muted.
            if (a.flag) {
                // サイレンを再生
                if (a.time_save == 0) {
                    // These are separate ifs, but only one can match, since time_save holds a
                    // single value. A time_save outside 0 to 6 starts nothing, yet flag still
                    // turns false.
                    a.sound_play.start();
                }
                if (a.time_save == 1) {
                    a.sound_play1.start();
                }
                if (a.time_save == 2) {
                    a.sound_play2.start();
                }
                if (a.time_save == 3) {
                    a.sound_play3.start();
                }
                if (a.time_save == 4) {
                    a.sound_play4.start();
                }
                if (a.time_save == 5) {
                    a.sound_play5.start();
                }
                if (a.time_save == 6) {
                    a.sound_play6.start();
                }
                // For example, time_save 3 with flag true starts sound_play3, sets flag false and
                // shows the muted icon. The next click stops and prepares sound_play3 and sets
                // flag true.
                a.flag = false;
                a.police_sound.setImageResource(R.drawable.device_access_volume_muted);
            } else {
                // サイレンを停止して再生準備
                if (a.time_save == 0) {
                    a.sound_play.stop();
                    // Each stop is followed by prepare, the same pair SirenChoiceClickListener
                    // uses, so the player is ready when flag is true again.
                    a.sound_play.prepare();
                }
                if (a.time_save == 1) {
                    a.sound_play1.stop();
                    a.sound_play1.prepare();
                }
                if (a.time_save == 2) {
                    a.sound_play2.stop();
                    a.sound_play2.prepare();
                }
                if (a.time_save == 3) {
                    a.sound_play3.stop();
                    a.sound_play3.prepare();
                }
                if (a.time_save == 4) {
                    a.sound_play4.stop();
                    a.sound_play4.prepare();
                }
                if (a.time_save == 5) {
                    a.sound_play5.stop();
                    a.sound_play5.prepare();
                }
                if (a.time_save == 6) {
                    a.sound_play6.stop();
                    a.sound_play6.prepare();
                }
                a.flag = true;
                a.police_sound.setImageResource(R.drawable.device_access_volume_on);
            }
        } catch (Exception e) {
            // An exception leaves flag and the icon as they were, because their updates come after
            // the player calls.
            e.printStackTrace();
        }
    }
}
