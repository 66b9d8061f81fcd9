package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;

/**
 * Hides the siren screen's controls and leaves window_bar_center2 as the only visible view.
 * ShowMain2ViewsListener reverses this.
 */
public final class HideMain2ViewsListener implements View.OnClickListener {
    public final Main2Activity activity;

    public HideMain2ViewsListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;

        // 再表示ボタンだけ表示
        a.go_back.setVisibility(View.GONE);
        a.police_sound.setVisibility(View.GONE);
        a.bright_level.setVisibility(View.GONE);
        a.window_bar_center.setVisibility(View.GONE);
        a.hide_center_bar.setVisibility(View.GONE);
        a.siren_set.setVisibility(View.GONE);
        a.set_gear.setVisibility(View.GONE);
        a.light_change.setVisibility(View.GONE);
        a.light_change_sub.setVisibility(View.GONE);
        // window_bar_center2 is the only view this click makes visible.
        a.window_bar_center2.setVisibility(View.VISIBLE);
    }
}
