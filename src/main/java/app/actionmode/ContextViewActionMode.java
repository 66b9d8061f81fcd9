/*
 * Drives a contextual action mode through an ActionBarContextView. Title, subtitle, the
 * title-optional flag and the custom view are passed on to that view, while a MenuBuilder built on
 * the view's context holds the items. The builder reports back to this object, so a selected item
 * goes to callback.onItemClicked. A menu mode change runs callback.onPrepareMenu again and then
 * shows the overflow menu. finish notifies callback.onFinished at most once.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextViewActionMode extends BaseActionMode implements MenuBuilder.Callback {
    public BaseActionMode.Callback callback;
    /**
     * Used only to resolve title and subtitle resource ids; the menu and the inflater use the
     * context view's own context instead.
     */
    public Context context;
    /**
     * Set by the first finish call, so later calls return early and onFinished fires at most once
     * per mode.
     */
    public boolean isFinished;
    public MenuBuilder menu;
    /**
     * Weak, so holding the mode does not keep a custom view alive; getCustomView returns null once
     * the view is collected or after setCustomView(null).
     */
    public WeakReference<View> customViewRef;
    public ActionBarContextView contextView;

    public ContextViewActionMode(Context context, ActionBarContextView actionbarcontextview, BaseActionMode.Callback callback) {
        this.context = context;
        this.contextView = actionbarcontextview;
        this.callback = callback;
        // Registering this object as the builder's callback below routes item selections and mode
        // changes back into onMenuItemSelected and onMenuModeChange.
        MenuBuilder menu = new MenuBuilder(actionbarcontextview.getContext());
        // Items added without their own show-as-action value take this default.
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        menu.setCallback(this);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        // The prepare step above always runs, even when the view has no overflow menu to show.
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return this.callback.onItemClicked(this, menuItem);
    }

    @Override
    public final void finish() {
        if (this.isFinished) {
            return;
        }
        this.isFinished = true;
        this.callback.onFinished(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        return weakReference != null ? weakReference.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call from the context view's context, so inflated items
        // resolve resources from the same context as the menu.
        return new AppMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Preparing happens only through the callback; nothing here rebuilds or redraws the menu
        // itself.
        this.callback.onPrepareMenu(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitleResource(int i) {
        // The id is resolved with the stored context and then passed to setSubtitle, so both entry
        // points reach the view the same way.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleResource(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
