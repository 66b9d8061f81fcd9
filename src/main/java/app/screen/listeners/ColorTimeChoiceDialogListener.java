/*
 * Applies a duration picked in the color screen's time dialog. It shows a centered toast with the
 * chosen label, stores the index, converts it to milliseconds, refreshes the time text and
 * progress, and saves the index under time_save2.
 */
package app.screen.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import ganymede.time3.MainActivity_ColorScreen;
import ganymede.time3.R;

public final class ColorTimeChoiceDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity_ColorScreen activity;
    public final CharSequence[] items;

    public ColorTimeChoiceDialogListener(MainActivity_ColorScreen activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity_ColorScreen a = activity;
        CharSequence[] c = items;

        Toast toast = Toast.makeText(a.getApplicationContext(), "Set  " + c[which] + "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 1000);
        toast.show();
        a.timeIndex = which;
        // Index n means n+1 minutes. For example, which 4 gives 5 * 60000 = 300000 ms.
        a.timerDurationMillis = (a.timeIndex + 1) * 60_000;
        a.timeText.setText("" + a.timeOptions[a.timeIndex]);
        a.updateProgress();
        // The bar is hidden after updateProgress, so a new choice leaves it hidden.
        a.progressBar.setVisibility(View.GONE);
        a.saveInt("time_save2", a.timeIndex);
        a.timeText.setTextColor(Color.parseColor("#503e3e3e"));
        a.timeSetIcon.setImageResource(R.drawable.tx_timeset);

        // The dialog is cancelled before the decor flags are reapplied. decorView is checked
        // because it may be null.
        dialog.cancel();

        // ダイアログ表示中も固定する
        if (a.decorView != null) {
            a.decorView.setSystemUiVisibility(a.systemUiFlags);
        }
    }
}
