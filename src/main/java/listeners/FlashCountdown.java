/*
 * Drives MainActivity's timeText, hourText and progressBar from each one-second tick, then hands
 * the end to toggleFlash.
 */
package listeners;

import android.os.CountDownTimer;

import ganymede.time3.MainActivity;

/**
 * Counts down the steady light and switches it off at the end.
 */
public final class FlashCountdown extends CountDownTimer {
    public final MainActivity activity;

    public FlashCountdown(MainActivity activity, long millis) {
        // Ticks arrive once per second.
        super(millis, 1_000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millis) {
        MainActivity a = activity;
        // formatTime drops the hours, so they go in hourText, as onCreate shows them.
        a.timeText.setText(MainActivity.formatTime(a, millis));
        // With 5,400,000 ms left, hourText shows "1:" and the bar is set to 5400; integer division
        // drops any remainder.
        a.hourText.setText(millis / 3_600_000 + ":");
        // Progress counts whole seconds remaining, against the max that updateProgress set.
        a.progressBar.setProgress((int) (millis / 1_000));
    }

    @Override
    public final void onFinish() {
        // toggleFlash runs only when flashState is not 2, the same test StrobeClickListener makes
        // before it calls toggleFlash.
        if (activity.flashState != 2) {
            activity.toggleFlash();
        }
    }
}
