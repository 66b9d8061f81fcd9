/*
 * Reverses HideColorViewsListener. It makes the color screen's controls visible again and hides
 * centerBarButton.
 */
package app.screen.listeners;

import android.view.View;

import ganymede.time3.MainActivity_ColorScreen;

public final class ShowColorViewsListener implements View.OnClickListener {
    public final MainActivity_ColorScreen activity;

    public ShowColorViewsListener(MainActivity_ColorScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        var a = activity;

        // 再表示ボタンだけ非表示
        a.goBackView.setVisibility(View.VISIBLE);
        a.brightnessView.setVisibility(View.VISIBLE);
        a.timerToggleView.setVisibility(View.VISIBLE);
        a.centerBarView.setVisibility(View.VISIBLE);
        a.hideBarButton.setVisibility(View.VISIBLE);
        a.timeText.setVisibility(View.VISIBLE);
        a.setButton.setVisibility(View.VISIBLE);
        a.timeSetIcon.setVisibility(View.VISIBLE);

        a.centerBarButton.setVisibility(View.GONE);

        // isIdle decides the progress bar: an idle screen keeps it hidden, while a running timer
        // shows it again.
        if (a.isIdle) {
            a.progressBar.setVisibility(View.GONE);
        } else {
            a.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
