package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;

/**
 * Hides the siren screen's controls and leaves centerBarView as the only visible view.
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
        a.gobackButton.setVisibility(View.GONE);
        a.policeSoundIcon.setVisibility(View.GONE);
        a.brightnessIcon.setVisibility(View.GONE);
        a.centerBarIcon.setVisibility(View.GONE);
        a.hideCenterBarIcon.setVisibility(View.GONE);
        a.sirenSetIcon.setVisibility(View.GONE);
        a.setGearIcon.setVisibility(View.GONE);
        a.lightChangeIcon.setVisibility(View.GONE);
        a.lightChangeSubIcon.setVisibility(View.GONE);
        // centerBarView is the only view this click makes visible.
        a.centerBarView.setVisibility(View.VISIBLE);
    }
}
