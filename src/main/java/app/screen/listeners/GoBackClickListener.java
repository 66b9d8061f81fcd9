/*
 * Handles the color screen's back control by finishing its activity.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;

/**
 * Leaves the color screen. onPause and onDestroy stop the timer and save the choices.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public GoBackClickListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish only requests the close; the activity's lifecycle callbacks run afterwards, not
        // during this click.
        activity.finish();
    }
}
