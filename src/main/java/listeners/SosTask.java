/*
 * Runs on sosTimer's thread but does its work on the main thread: each run reads PATTERN at
 * sosCount, advances the count and moves the torch to match.
 */
package listeners;

import java.util.TimerTask;

import ganymede.time3.MainActivity;

/**
 * One tick of the S.O.S signal on sosTimer, every 200 ms. A dot is one tick of light, a dash
 * three, with one dark tick inside a letter, three between letters and seven before the signal
 * starts again.
 */
public final class SosTask extends TimerTask {
    /**
     * The pattern is 34 ticks long, so one full signal repeats every 6.8 s at 200 ms per tick.
     */
    public static final String PATTERN = "10101" + "000" + "11101110111" + "000" + "10101" + "0000000";
    public final MainActivity activity;

    public SosTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The tick is handed to the main thread, where every stop runs, so a tick already under
        // way can't light the torch again after SOS is stopped.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.sosState == 2) {
                    tick();
                }
            }
        });
    }

    private void tick() {
        MainActivity a = activity;
        boolean on = PATTERN.charAt(a.sosCount % PATTERN.length()) == '1';
        // sosCount wraps to 0 after index 33, so the next tick restarts at the first dot; the
        // modulo on the read also keeps charAt in range.
        a.sosCount = (a.sosCount + 1) % PATTERN.length();
        // torchMode tells the torch's state, so it is only switched when the pattern changes.
        if (on && a.torchMode == 1) {
            a.turnTorchOn();
        } else if (!on && a.torchMode == 2) {
            a.turnTorchOff();
        }
    }
}
