/*
 * Touches the same ten views as HideMain2ViewsListener, with each visibility inverted. A hide
 * followed by a show therefore leaves the nine controls visible and window_bar_center2 gone,
 * whatever they were before.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;

/**
 * Restores the siren screen's controls and hides window_bar_center2, reversing HideMain2ViewsListener.
 */
public final class ShowMain2ViewsListener implements View.OnClickListener {
    public final Main2Activity activity;

    public ShowMain2ViewsListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only visibility changes here. Sound, animation and brightness are left untouched.
        Main2Activity a = activity;

        // 再表示ボタンだけ非表示
        a.go_back.setVisibility(View.VISIBLE);
        a.police_sound.setVisibility(View.VISIBLE);
        a.bright_level.setVisibility(View.VISIBLE);
        a.window_bar_center.setVisibility(View.VISIBLE);
        a.hide_center_bar.setVisibility(View.VISIBLE);
        a.siren_set.setVisibility(View.VISIBLE);
        a.set_gear.setVisibility(View.VISIBLE);
        a.light_change.setVisibility(View.VISIBLE);
        a.light_change_sub.setVisibility(View.VISIBLE);
        // window_bar_center2 is the only view this click hides.
        a.window_bar_center2.setVisibility(View.GONE);
    }
}
