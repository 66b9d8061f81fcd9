/*
 * Supplies the pages of a pager: one plain View for each entry of screenColors, with that drawable
 * as its background and sized to fill the container. The page count is the length of the table, so
 * positions run 0 to 13. The pager creates pages through instantiateItem and removes them through
 * destroyItem.
 */
package app.screen.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ganymede.time3.R;

/**
 * Holds one fixed table of screen background drawables, and shows each as one full-screen page.
 */
public final class ColorScreenPalette extends PagerAdapter {

    /**
     * Used only to construct each page View.
     */
    public Context context;

    public ColorScreenPalette(final Context context) {
        this.context = context;
    }

    /**
     * Array order is page order, and position indexes straight into this array.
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

    @Override
    public int getCount() {
        return screenColors.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        page.setBackgroundResource(screenColors[position]);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the View added in instantiateItem, which is why this cast holds.
        container.removeView((View) object);
    }
}
