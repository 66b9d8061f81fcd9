/*
 * Toggles the color screen's countdown on timerState: any value but 2 starts a countdown and sets
 * 2, while 2 stops it and restores the idle look.
 */
package app.screen.listeners;

import android.graphics.Color;
import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;
import ganymede.time3.R;

/**
 * Starts the color screen's countdown, or stops a running one and puts the controls back to idle
 * as onPause does.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public TimerClickListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity_ColorScreen a = activity;
        if (a.timerState != 2) {
            a.isIdle = false;
            a.timerState = 2;
            a.updateProgress();
            a.progressBar.setVisibility(View.VISIBLE);
            a.timerToggleView.setImageResource(R.drawable.bt_on);
            a.timeSetIcon.setImageResource(R.drawable.tx_timeset_on);
            a.timeText.setTextColor(Color.parseColor("#ffffff"));
            // CountDownTimer.start returns the timer itself, so countDownTimer holds the running
            // ScreenCountdownTimer built on timerDurationMillis.
            a.countDownTimer = new ScreenCountdownTimer(a, a.timerDurationMillis).start();
        } else {
            a.isIdle = true;
            // isIdle is set before stopTimer, and the bar is hidden before updateProgress runs,
            // the start branch's steps in reverse.
            a.stopTimer();
            a.timerToggleView.setImageResource(R.drawable.bt_off);
            a.timeSetIcon.setImageResource(R.drawable.tx_timeset);
            a.progressBar.setVisibility(View.GONE);
            a.updateProgress();
            a.timeText.setTextColor(Color.parseColor("#503e3e3e"));
        }
    }
}
