package app.screen.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Handles OK in the siren picker and saves the chosen siren.
 */
public final class SirenSaveDialogListener implements DialogInterface.OnClickListener {
    public final Main2Activity activity;

    public SirenSaveDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main2Activity a = activity;

        // The siren is stopped before time_save changes, so the player being stopped is the
        // one that was saved before.
        a.stopCurrentSound();

        // ダイアログ表示中も固定する
        if (a.decorView != null) {
            a.decorView.setSystemUiVisibility(a.flags);
        }

        // セットしたサイレンを保存
        a.time_save = a.currentMusicId;
        // Saved under "time_save1".
        a.savePreference("time_save1", a.time_save);
        String[] siren_array2 = a.getResources().getStringArray(R.array.dialog_array);
        // currentMusicId indexes dialog_array, the same array the picker lists.
        Toast.makeText(a, "save  " + siren_array2[a.currentMusicId], Toast.LENGTH_SHORT).show();
    }
}
