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

        // The siren is stopped before savedSirenIndex changes, so the player being stopped is the
        // one that was saved before.
        a.stopAndPrepareCurrentSiren();

        // ダイアログ表示中も固定する
        if (a.decorView != null) {
            a.decorView.setSystemUiVisibility(a.uiVisibility);
        }

        // セットしたサイレンを保存
        a.savedSirenIndex = a.currentSirenIndex;
        // Saved under "time_save1".
        a.saveIntPref("time_save1", a.savedSirenIndex);
        String[] siren_array2 = a.getResources().getStringArray(R.array.dialog_array);
        // currentSirenIndex indexes dialog_array, the same array the picker lists.
        Toast.makeText(a, "save  " + siren_array2[a.currentSirenIndex], Toast.LENGTH_SHORT).show();
    }
}
