/*
 * Opens the color screen and then shuts down any light effect the main screen has running. Flash
 * is toggled unless flashState is 2. The strobe and SOS timers are cancelled and their buttons
 * reset, and the torch is turned off when torchMode is 2.
 */
package app.screen.listeners;

import android.content.Intent;
import android.view.View;

import ganymede.time3.MainActivity;
import ganymede.time3.MainActivity_ColorScreen;
import ganymede.time3.R;

public final class OpenColorScreenListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenColorScreenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity a = activity;

        a.startActivity(new Intent(a.getApplicationContext(), MainActivity_ColorScreen.class));

        // Any flashState other than 2 gets exactly one toggleFlash call.
        if (a.flashState != 2) {
            a.toggleFlash();
        }
        if (a.strobeState != 0) {
            a.strobeState = 0;
            a.strobeButton.setImageResource(R.drawable.left_bt3);
            a.strobeTimer.cancel();
            if (a.torchMode == 2) {
                a.turnTorchOff();
            }
        }
        // SOS is reset only when sosState is exactly 2, while strobe is reset on any non-zero
        // state.
        if (a.sosState == 2) {
            a.sosState = 0;
            a.sosButton.setImageResource(R.drawable.left_bt6);
            a.sosTimer.cancel();
            if (a.torchMode == 2) {
                a.turnTorchOff();
            }
        }
    }
}
