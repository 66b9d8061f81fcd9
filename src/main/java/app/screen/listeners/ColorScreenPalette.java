package app.screen.listeners;

import android.content.Context;

import ganymede.time3.R;

/**
 * Holds one fixed table of screen background drawables.
 */
public final class ColorScreenPalette extends v0.a_2 {

    public Context context;

    public ColorScreenPalette(final Context context) {
        this.context = context;
    }

    /**
     * There are fourteen entries, indexed 0 to 13. Reordering them changes which color a given
     * index selects.
     */
    public final int[] screenColors = new int[]{
            R.drawable.screen_white,
            R.drawable.screen_red,
            R.drawable.screen_orange,
            R.drawable.screen_yellow,
            R.drawable.screen_yellow_green,
            R.drawable.screen_green,
            R.drawable.screen_green_blue,
            R.drawable.screen_dawn,
            R.drawable.screen_sky,
            R.drawable.screen_blue,
            R.drawable.screen_navi,
            R.drawable.screen_violet,
            R.drawable.screen_pink,
            R.drawable.screen_pink_red
    };
}
