/*
 * Declares the contract for a contextual action bar: subclasses hold its title, subtitle, custom
 * view and menu, and invalidate and finish drive its life. Events flow out through Callback, whose
 * onPrepareMenu and onItemClicked see both the mode and its menu, and whose onFinished closes it.
 */
package app.actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * An action mode: a contextual bar with a title, a subtitle, an optional custom view and a menu,
 * whose events go to its Callback.
 */
public abstract class BaseActionMode {
    /** Whether the title may be left out when space is short. */
    public boolean titleOptionalHint;

    public abstract void setTitleOptionalHint(boolean z);

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    /**
     * The resource setters take a resource id in place of the text that setSubtitle and setTitle
     * take.
     */
    public abstract void setSubtitleResource(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitleResource(int i);

    public abstract void setTitle(CharSequence charSequence);

    /** Receives the mode's menu clicks, menu prepares and its end. */
    public interface Callback {
        boolean onItemClicked(BaseActionMode mode, MenuItem item);

        boolean onPrepareMenu(BaseActionMode mode, Menu menu);

        void onFinished(BaseActionMode mode);
    }
}
