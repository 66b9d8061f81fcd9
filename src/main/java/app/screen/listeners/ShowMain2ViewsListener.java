package app.screen.listeners;

import android.view.View;

import ganymede.time3.Main2Activity;

/**
 * Restores the siren screen's controls and hides centerBarView, reversing HideMain2ViewsListener.
 */
public final class ShowMain2ViewsListener implements View.OnClickListener {
    public final Main2Activity activity;

    public ShowMain2ViewsListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main2Activity a = activity;

        // 再表示ボタンだけ非表示
        a.gobackButton.setVisibility(View.VISIBLE);
        a.policeSoundIcon.setVisibility(View.VISIBLE);
        a.brightnessIcon.setVisibility(View.VISIBLE);
        a.centerBarIcon.setVisibility(View.VISIBLE);
        a.hideCenterBarIcon.setVisibility(View.VISIBLE);
        a.sirenSetIcon.setVisibility(View.VISIBLE);
        a.setGearIcon.setVisibility(View.VISIBLE);
        a.lightChangeIcon.setVisibility(View.VISIBLE);
        a.lightChangeSubIcon.setVisibility(View.VISIBLE);
        // centerBarView is the only view this click hides.
        a.centerBarView.setVisibility(View.GONE);
    }
}
