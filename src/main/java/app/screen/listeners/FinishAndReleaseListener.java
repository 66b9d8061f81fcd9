/*
 * Closes the siren screen. finish is called first, then each of the seven siren players is
 * released, and keep-screen-on is cleared.
 */
package app.screen.listeners;

import android.view.View;
import android.view.WindowManager;

import ganymede.time3.Main2Activity;

public final class FinishAndReleaseListener implements View.OnClickListener {
    public final Main2Activity activity;

    public FinishAndReleaseListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;

        // goBackするときメディアプレイヤーすべて終了
        a.finish();
        // finish only schedules the close, so the players are still released within this same
        // click.
        a.sound_play.release();
        a.sound_play1.release();
        a.sound_play2.release();
        a.sound_play3.release();
        a.sound_play4.release();
        a.sound_play5.release();
        a.sound_play6.release();

        // FLAG解除
        a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
