package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Toggles playback of the siren at savedSirenIndex, which is the one stored in the picker.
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
            // While keepScreenOn is true the siren is stopped and prepared, so this click starts
            // it. After that the flag is false and the icon shows muted.
            if (a.keepScreenOn) {
                // サイレンを再生
                if (a.savedSirenIndex == 0) {
                    a.sirenPlayer0.start();
                }
                if (a.savedSirenIndex == 1) {
                    a.sirenPlayer1.start();
                }
                if (a.savedSirenIndex == 2) {
                    a.sirenPlayer2.start();
                }
                if (a.savedSirenIndex == 3) {
                    a.sirenPlayer3.start();
                }
                if (a.savedSirenIndex == 4) {
                    a.sirenPlayer4.start();
                }
                if (a.savedSirenIndex == 5) {
                    a.sirenPlayer5.start();
                }
                if (a.savedSirenIndex == 6) {
                    a.sirenPlayer6.start();
                }
                a.keepScreenOn = false;
                a.policeSoundIcon.setImageResource(R.drawable.device_access_volume_muted);
            } else {
                // サイレンを停止して再生準備
                if (a.savedSirenIndex == 0) {
                    a.sirenPlayer0.stop();
                    a.sirenPlayer0.prepare();
                }
                if (a.savedSirenIndex == 1) {
                    a.sirenPlayer1.stop();
                    a.sirenPlayer1.prepare();
                }
                if (a.savedSirenIndex == 2) {
                    a.sirenPlayer2.stop();
                    a.sirenPlayer2.prepare();
                }
                if (a.savedSirenIndex == 3) {
                    a.sirenPlayer3.stop();
                    a.sirenPlayer3.prepare();
                }
                if (a.savedSirenIndex == 4) {
                    a.sirenPlayer4.stop();
                    a.sirenPlayer4.prepare();
                }
                if (a.savedSirenIndex == 5) {
                    a.sirenPlayer5.stop();
                    a.sirenPlayer5.prepare();
                }
                if (a.savedSirenIndex == 6) {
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
