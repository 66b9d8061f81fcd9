/*
 * Moves the siren screen's light animation to the next color on each click, in a six-step ring.
 * pre_music selects the next animation drawable and the matching light_change_sub icon. The
 * running AnimationDrawable is stopped, animationIV gets the new drawable resource, the fresh
 * drawable is read back from the view and started, and startIconRotation is called.
 */
package app.screen.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Each click advances pre_music through 0 to 5. It swaps the siren animation only while one is
 * running.
 */
public final class SirenAnimationListener implements View.OnClickListener {
    public final Main2Activity activity;

    public SirenAnimationListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;
        // The index moves on before the running check. Clicks made while the animation is stopped
        // still advance the cycle, but they change neither the animation nor light_change_sub.
        var x = a.pre_music;

        // An index outside 0 to 5 matches no case, so the click does nothing, not even advance the
        // index.
        switch (x) {
            case 0:
                a.pre_music = 1;
                if (!a.animationDrawable.isRunning()) {
                    // Returning here skips the whole swap, so clicks while stopped skip colors.
                    // For example, two clicks while stopped move pre_music from 0 to 2. The next
                    // click while running then shows police_anime_p with lightchange_sub4.
                    return;
                }
                // The old drawable is stopped before setImageResource replaces it in the view.
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime_g);
                // The reference must be read again from animationIV, because the previous one
                // still points to the drawable just replaced. The cast needs each police_anime
                // resource to be an AnimationDrawable, or it throws ClassCastException.
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                // Icons follow the case index: case n sets lightchange_sub number n+2 for cases 0
                // to 4.
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub2);
                break;

            case 1:
                a.pre_music = 2;
                if (!a.animationDrawable.isRunning()) {
                    return;
                }
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime_y);
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub3);
                break;

            case 2:
                a.pre_music = 3;
                if (!a.animationDrawable.isRunning()) {
                    return;
                }
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime_p);
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub4);
                break;

            case 3:
                a.pre_music = 4;
                if (!a.animationDrawable.isRunning()) {
                    return;
                }
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime_r);
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub5);
                break;

            case 4:
                a.pre_music = 5;
                if (!a.animationDrawable.isRunning()) {
                    return;
                }
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime_b);
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub6);
                break;

            case 5:
                // Case 5 closes the ring. It returns the index to 0 and shows the base
                // police_anime with lightchange_sub1.
                a.pre_music = 0;
                if (!a.animationDrawable.isRunning()) {
                    return;
                }
                a.animationDrawable.stop();
                a.animationIV.setImageResource(R.drawable.police_anime);
                a.animationDrawable = (AnimationDrawable) a.animationIV.getDrawable();
                a.animationDrawable.start();
                a.startIconRotation();
                a.light_change_sub.setImageResource(R.drawable.lightchange_sub1);
                break;
        }
    }
}
