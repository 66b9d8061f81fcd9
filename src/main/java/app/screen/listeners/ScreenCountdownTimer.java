/*
 * Counts down the color screen's timer in one-second ticks, writing the remaining time to timeText
 * and the whole seconds left to progressBar. When it ends, it resets the text and progress, sets
 * timerState to 0, and closes the screen.
 */
package app.screen.listeners;

import android.os.CountDownTimer;
import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;

public final class ScreenCountdownTimer extends CountDownTimer {
    public final MainActivity_ColorScreen screen;

    public ScreenCountdownTimer(MainActivity_ColorScreen screen, long millis) {
        super(millis, 1_000);
        this.screen = screen;
    }

    @Override
    public final void onTick(long millis) {
        screen.timeText.setText(MainActivity_ColorScreen.formatTime(screen, millis));
        // Integer division truncates, so 59500 ms left shows as 59.
        screen.progressBar.setProgress((int) (millis / 1_000));
        screen.timerState = 2;
    }

    @Override
    public final void onFinish() {
        // The finish text is formatted from timeIndex, not from a millisecond count.
        screen.timeText.setText(MainActivity_ColorScreen.formatTime(screen, screen.timeIndex));
        screen.updateProgress();
        screen.progressBar.setVisibility(View.GONE);
        screen.timerState = 0;
        screen.finish();
    }
}
