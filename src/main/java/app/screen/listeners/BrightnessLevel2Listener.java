/*
 * Steps the siren screen's window brightness by one fixed step on each click of the brightness
 * button. Main2Activity holds all of the state this listener uses. brightLevel picks the branch,
 * winParams holds the window attributes that are edited and then reapplied, pre receives the
 * brightness being replaced, and bright_level shows the icon for the new step.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;
import ganymede.time3.R;

/**
 * Each click steps brightLevel through 0→1→2→3→4→0. Window brightness follows 1.0, 0.8, 0.6,
 * 0.4 and 0.2.
 */
public final class BrightnessLevel2Listener implements View.OnClickListener {
    public final Main2Activity activity;

    public BrightnessLevel2Listener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;
        // Only brightLevel values 0 to 4 match a case. Any other value matches nothing, so the
        // click changes neither the index, the brightness nor the icon.
        switch (a.brightLevel) {
            case 0:
                // 5 to 4
                a.brightLevel = 1;
                // pre is read from winParams before screenBrightness is overwritten on the next
                // line, so it holds the value in force before this click. For example, a click at
                // index 4 saves the 0.2 that index 3 had set.
                a.pre = a.winParams.screenBrightness;
                a.winParams.screenBrightness = 0.8F;
                // The edited winParams take effect only once they are set on the window again.
                a.getWindow().setAttributes(a.winParams);
                // The icon number counts down while the index counts up. Index 1 shows level4 at
                // 0.8, index 4 shows level1 at 0.2, and the wrap to index 0 shows level5 at 1.0.
                a.bright_level.setImageResource(R.drawable.bright2_level4);
                break;
            case 1:
                // 4 to 3
                a.brightLevel = 2;
                a.pre = a.winParams.screenBrightness;
                a.winParams.screenBrightness = 0.6F;
                a.getWindow().setAttributes(a.winParams);
                a.bright_level.setImageResource(R.drawable.bright2_level3);
                break;
            case 2:
                // 3 to 2
                a.brightLevel = 3;
                a.pre = a.winParams.screenBrightness;
                a.winParams.screenBrightness = 0.4F;
                a.getWindow().setAttributes(a.winParams);
                a.bright_level.setImageResource(R.drawable.bright2_level2);
                break;
            case 3:
                // 2 to 1
                a.brightLevel = 4;
                a.pre = a.winParams.screenBrightness;
                a.winParams.screenBrightness = 0.2F;
                a.getWindow().setAttributes(a.winParams);
                a.bright_level.setImageResource(R.drawable.bright2_level1);
                break;
            case 4:
                // 1 to 5
                a.brightLevel = 0;
                a.pre = a.winParams.screenBrightness;
                a.winParams.screenBrightness = 1.0F;
                a.getWindow().setAttributes(a.winParams);
                a.bright_level.setImageResource(R.drawable.bright2_level5);
                break;
        }
    }
}
