/*
 * Drives MainActivity_ColorScreen through Robolectric: swiping the colour pager, stepping
 * brightness, picking a timer length, running and stopping the countdown, and hiding and showing
 * the controls. State goes into HostSetup's preferences file under color_save, bright_level_value1
 * and time_save2. Several tests pause, stop or reopen the activity to show that values are saved
 * on the way down and read back at launch. Time moves only as the main looper is idled, so
 * countdown checks depend on those steps.
 */
package ganymede.time3;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ColorScreenTest extends HostSetup {
    /**
     * Set by open, so a test can move the last opened activity through its lifecycle.
     */
    private ActivityController<MainActivity_ColorScreen> controller;

    private MainActivity_ColorScreen open() {
        controller = Robolectric.buildActivity(MainActivity_ColorScreen.class).setup();
        return controller.get();
    }

    @Test
    public void swipedColourIsSavedAndReopened() {
        MainActivity_ColorScreen a = open();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // With no saved colour, the pager starts on page 3.
        assertEquals(3, pager.getCurrentItem());
        View page = pager.getChildAt(0);
        // A page with a width and a background shows that layout ran during setup.
        assertTrue(page.getWidth() > 0 && page.getBackground() != null);
        pager.setCurrentItem(12);
        // The page is saved somewhere in pause, stop and destroy. It is checked in prefs, and then
        // a fresh activity must open on the same page.
        controller.pause().stop().destroy();
        assertEquals(12, prefs().getInt("color_save", -1));
        assertEquals(12, ((ViewPager) open().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void brightnessStepsFiveLevelsAndIsSaved() {
        MainActivity_ColorScreen a = open();
        // The first click lands on 0.2, then the level wraps to 1.0 and drops by 0.2 each click,
        // so five clicks end at 0.4.
        float[] steps = {0.2f, 1.0f, 0.8f, 0.6f, 0.4f};
        int[] icons = {R.drawable.bright_level1, R.drawable.bright_level5, R.drawable.bright_level4,
                R.drawable.bright_level3, R.drawable.bright_level2};
        for (int i = 0; i < steps.length; i++) {
            a.brightnessView.performClick();
            assertEquals(steps[i], a.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(icons[i], imageRes(a.brightnessView));
        }
        controller.pause();
        // After the five clicks end at 0.4, pausing saves level value 3.
        assertEquals(3, prefs().getInt("bright_level_value1", -1));
    }

    @Test
    public void timePickerShowsSavesAndSetsTheTimer() {
        MainActivity_ColorScreen a = open();
        a.setButton.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker has 180 rows, and row 3 is checked by default. Row n stands for n+1 minutes,
        // so row 59 gives 60 minutes, shown as 1:00:00, a duration of 3,600,000 ms and a progress
        // max of 3600 seconds.
        assertEquals(180, list.getCount());
        assertEquals(3, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(59);
        assertEquals("1:00:00", a.timeText.getText().toString());
        assertEquals(59, prefs().getInt("time_save2", -1));
        assertEquals(3_600_000, a.timerDurationMillis);
        assertEquals(3600, a.progressBar.getMax());
    }

    @Test
    public void timerCountsDownStopsToIdleAndClosesTheScreenAtTheEnd() {
        MainActivity_ColorScreen a = open();
        // Starting sets timerState to 2, clears isIdle and shows the progress bar.
        a.timerToggleView.performClick();
        assertEquals(2, a.timerState);
        assertFalse(a.isIdle);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // After one second of looper time, the bar holds the whole seconds left: 238 or 239 of the
        // default 240.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int left = a.progressBar.getProgress();
        assertTrue(left >= 238 && left < 240);
        // The text equals formatTime of the bar's value turned into milliseconds.
        assertEquals(MainActivity_ColorScreen.formatTime(a, left * 1000L), a.timeText.getText().toString());

        // Stopping returns timerState to 0, hides the bar, resets it to the full 240 and switches
        // the icon to bt_off.
        a.timerToggleView.performClick();
        assertEquals(0, a.timerState);
        assertTrue(a.isIdle);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(R.drawable.bt_off, imageRes(a.timerToggleView));
        assertEquals(240, a.progressBar.getProgress());
        // Once stopped, 300 seconds pass without the screen closing, so the stopped countdown
        // never fires.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertFalse(a.isFinishing());

        a.timerToggleView.performClick();
        // A restarted 240-second countdown, given 241 seconds, runs out and finishes the activity.
        ShadowLooper.idleMainLooper(241, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void hideLeavesOnlyTheShowButtonAndShowBringsTheBarOnlyWhileTiming() {
        MainActivity_ColorScreen a = open();
        // These are all the controls the hide button removes. The centre bar button is shown only
        // while they are hidden.
        View[] controls = {a.goBackView, a.brightnessView, a.timerToggleView, a.centerBarView, a.hideBarButton,
                a.timeText, a.setButton, a.timeSetIcon};
        a.hideBarButton.performClick();
        for (View v : controls) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, a.centerBarButton.getVisibility());
        a.centerBarButton.performClick();
        for (View v : controls) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(View.GONE, a.centerBarButton.getVisibility());
        // With no countdown running, showing the controls leaves the progress bar hidden.
        assertEquals(View.GONE, a.progressBar.getVisibility());

        // With the timer running, hiding also hides the progress bar, and showing brings it back.
        a.timerToggleView.performClick();
        a.hideBarButton.performClick();
        assertEquals(View.GONE, a.progressBar.getVisibility());
        a.centerBarButton.performClick();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
    }

    @Test
    public void backFinishesTheScreen() {
        MainActivity_ColorScreen a = open();
        a.goBackView.performClick();
        assertTrue(a.isFinishing());
    }
}
