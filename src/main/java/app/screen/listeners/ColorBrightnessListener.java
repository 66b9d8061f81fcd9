/*
 * Steps the color screen's window brightness once per click, in the same five-step ring and values
 * as on the siren screen, but with the color screen's fields and icon set.
 * MainActivity_ColorScreen holds the step index in brightLevel, the editable window attributes in
 * windowParams, the replaced value in savedBrightness, and the icon in brightnessView.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;
import ganymede.time3.R;

public final class ColorBrightnessListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public ColorBrightnessListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        var a = activity;
        var b = a.brightLevel;
        // Each case writes the next index, so 0, 1, 2, 3 and 4 lead back to 0. An index outside
        // that range hits default, stays as it is, and the click does nothing.
        switch (b) {
            case 0:
                // 5 to 4
                a.brightLevel = 1;
                // savedBrightness must be read before the new value is written. For example, after
                // the index-4 case sets 1.0, the next click saves 1.0 and sets 0.8.
                a.savedBrightness = a.windowParams.screenBrightness;
                a.windowParams.screenBrightness = 0.8F;
                // Edits to windowParams reach the screen only after they are set on the window
                // again.
                a.getWindow().setAttributes(a.windowParams);
                // These icons come from the bright_level set, not from the bright2_level set the
                // siren screen uses.
                a.brightnessView.setImageResource(R.drawable.bright_level4);
                break;
            case 1:
                // 4 to 3
                a.brightLevel = 2;
                a.savedBrightness = a.windowParams.screenBrightness;
                a.windowParams.screenBrightness = 0.6F;
                a.getWindow().setAttributes(a.windowParams);
                a.brightnessView.setImageResource(R.drawable.bright_level3);
                break;
            case 2:
                // 3 to 2
                a.brightLevel = 3;
                a.savedBrightness = a.windowParams.screenBrightness;
                a.windowParams.screenBrightness = 0.4F;
                a.getWindow().setAttributes(a.windowParams);
                a.brightnessView.setImageResource(R.drawable.bright_level2);
                break;
            case 3:
                // 2 to 1
                a.brightLevel = 4;
                a.savedBrightness = a.windowParams.screenBrightness;
                a.windowParams.screenBrightness = 0.2F;
                a.getWindow().setAttributes(a.windowParams);
                a.brightnessView.setImageResource(R.drawable.bright_level1);
                break;
            case 4:
                // 1 to 5
                a.brightLevel = 0;
                a.savedBrightness = a.windowParams.screenBrightness;
                a.windowParams.screenBrightness = 1.0F;
                a.getWindow().setAttributes(a.windowParams);
                a.brightnessView.setImageResource(R.drawable.bright_level5);
                break;
            default:
                break;
        }
    }
}
