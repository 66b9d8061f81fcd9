/*
 * Toggles strobe mode on strobeState: 0 starts a 100 ms timer that posts each flash to the main
 * thread, and any other value stops it and restores the screen and status.
 */
package listeners;

import android.view.View;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

import ganymede.time3.MainActivity;
import ganymede.time3.R;

/**
 * The strobe button: starts a flashing torch on strobeTimer, and stops it on the next click.
 */
public final class StrobeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StrobeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity a = activity;
        if (a.strobeState == 0) {
            // strobeState is set first, so a flash posted from the new timer already sees the
            // strobe as running.
            a.strobeState = 1;
            a.strobeButton.setImageResource(R.drawable.left_bt3_on);
            // The steady light and SOS are switched off first, so the strobe has sole use of the
            // torch.
            if (a.flashState != 2) {
                a.toggleFlash();
            }
            if (a.sosState == 2) {
                a.sosState = 0;
                a.sosCount = 0;
                a.sosButton.setImageResource(R.drawable.left_bt6);
                a.sosTimer.cancel();
            }
            // Like SOS, the strobe keeps the screen on whatever mode is saved.
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            a.batterySaveButton.setImageResource(R.drawable.left_bt1);
            a.statusText.setText("STROBE");
            // A fresh Timer is made on every start, since a cancelled java.util.Timer cannot
            // schedule tasks again.
            a.strobeTimer = new Timer();
            // Even counts light the torch and odd counts darken it, 100 ms each. Each flash is
            // switched on the main thread, where every stop runs, so none comes after a stop.
            final Runnable flash = new Runnable() {
                @Override
                public void run() {
                    if (a.strobeState == 0) {
                        return;
                    }
                    if (a.strobeCount % 2 == 0 && a.torchMode == 1) {
                        a.turnTorchOn();
                    } else if (a.strobeCount % 2 == 1 && a.torchMode == 2) {
                        a.turnTorchOff();
                    }
                    // Counts 0, 1, 2 give on, off, on, so one flash cycle lasts 200 ms.
                    a.strobeCount++;
                }
            };
            // Delay 0 makes the first flash, with strobeCount 0, light the torch right away.
            a.strobeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    a.runOnUiThread(flash);
                }
            }, 0, 100);
        } else {
            a.strobeState = 0;
            // Resetting strobeCount makes the next start begin with light again.
            a.strobeCount = 0;
            a.strobeButton.setImageResource(R.drawable.left_bt3);
            // Cancelling stops further posts; a flash already queued returns on strobeState 0, and
            // the torch is then switched off if torchMode is 2.
            a.strobeTimer.cancel();
            if (a.torchMode == 2) {
                a.turnTorchOff();
            }
            // Only when batterySaveMode exceeds 2 is keep-screen-on cleared and the battery button
            // lit; otherwise the screen stays on after the strobe.
            if (a.batterySaveMode > 2) {
                a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                a.batterySaveButton.setImageResource(R.drawable.left_bt1_on);
            }
            a.statusText.setText("OFF");
        }
    }
}
