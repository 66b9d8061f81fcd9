/*
 * Applies a duration picked in the main screen's time dialog. It toasts the chosen label, stores
 * the index, sets timerMillis, writes the minute label and an hour prefix, refreshes progress,
 * saves the index under time_save, and shows "Set".
 */
package app.screen.listeners;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import ganymede.time3.MainActivity;

public final class MainTimeChoiceDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final CharSequence[] items;

    public MainTimeChoiceDialogListener(MainActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity a = activity;
        CharSequence[] c = items;

        Toast toast = Toast.makeText(a.getApplicationContext(), "Set  " + c[which] + "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 1000);
        toast.show();
        a.timeSaveIndex = which;
        // Index n is n+1 minutes, so index 179 is 180 minutes, or 10800000 ms.
        a.timerMillis = (a.timeSaveIndex + 1) * 60_000;
        a.timeText.setText("" + a.timeLabels[a.timeSaveIndex]);
        var x = a.timeSaveIndex;
        // The hour prefix follows index bands: 179 gives 3:, 119 to 178 gives 2:, 59 to 118 gives
        // 1:, and below 59 gives 0:. For example, index 90 (91 minutes) gives 1:. An index above
        // 179 matches no branch and leaves hourText as it was.
        if (x == 179) {
            a.hourText.setText("3:");
        } else if (x < 179 && x >= 119) {
            a.hourText.setText("2:");
        } else if (x < 119 && x >= 59) {
            a.hourText.setText("1:");
        } else if (x < 59) {
            a.hourText.setText("0:");
        }
        a.updateProgress();
        a.savePreference("time_save", a.timeSaveIndex);
        a.statusText.setText("Set");
        dialog.cancel();
    }
}
