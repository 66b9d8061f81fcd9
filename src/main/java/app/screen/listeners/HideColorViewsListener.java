/*
 * Hides every color-screen control, the progress bar included, and leaves centerBarButton as the
 * only one of these views that is visible.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;

public final class HideColorViewsListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public HideColorViewsListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity_ColorScreen a = activity;

        // 再表示ボタンだけ表示
        a.goBackView.setVisibility(View.GONE);
        a.brightnessView.setVisibility(View.GONE);
        a.timerToggleView.setVisibility(View.GONE);
        a.centerBarView.setVisibility(View.GONE);
        a.hideBarButton.setVisibility(View.GONE);
        a.timeText.setVisibility(View.GONE);
        a.setButton.setVisibility(View.GONE);
        a.timeSetIcon.setVisibility(View.GONE);
        // The bar is hidden whatever the timer state is. ShowColorViewsListener decides again from
        // isIdle when it restores the controls.
        a.progressBar.setVisibility(View.GONE);

        a.centerBarButton.setVisibility(View.VISIBLE);
    }
}
