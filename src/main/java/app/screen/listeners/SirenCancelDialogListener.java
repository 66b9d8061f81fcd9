package app.screen.listeners;

import android.content.DialogInterface;

import ganymede.time3.Main2Activity;

/**
 * Handles Cancel in the siren picker. time_save is left as it was.
 */
public final class SirenCancelDialogListener implements DialogInterface.OnClickListener {
    public final Main2Activity activity;

    public SirenCancelDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main2Activity a = activity;

        // The siren is stopped and prepared in the same way as on OK.
        a.stopCurrentSound();

        // ダイアログ表示中も固定する
        if (a.decorView != null) {
            a.decorView.setSystemUiVisibility(a.flags);
        }
    }
}
