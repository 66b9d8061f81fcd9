/*
 * Shows a full-screen colour page that is changed by swiping, with a brightness control and a
 * countdown-timer display, while the screen is kept on and the system bars are hidden. onCreate
 * restores the colour index, brightness level and time index from the "pref" preferences, attaches
 * click listeners that each receive the activity, and applies the brightness level through the
 * window attributes. applyBrightness records the window's current brightness in savedBrightness
 * before overriding it. onPause and onDestroy put that value back and save colour and brightness,
 * and onResume applies brightness and the immersive flags again. A timerState of 2 marks a running
 * countDownTimer, which stopTimer cancels.
 */
package ganymede.time3;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.screen.listeners.ColorBrightnessListener;
import app.screen.listeners.ColorScreenPalette;
import app.screen.listeners.GoBackClickListener;
import app.screen.listeners.HideColorViewsListener;
import app.screen.listeners.SetButtonClickListener;
import app.screen.listeners.ShowColorViewsListener;
import app.screen.listeners.TimerClickListener;

import java.util.concurrent.TimeUnit;

public class MainActivity_ColorScreen extends BaseActivity {
    /**
     * ViewPager page position; updated by onPageSelected and saved under color_save in onPause and
     * onDestroy.
     */
    public int colorIndex;
    public ImageView goBackView, timerToggleView, brightnessView;
    public ImageView hideBarButton, centerBarButton, centerBarView;
    public WindowManager.LayoutParams windowParams;
    /**
     * Window brightness captured just before applyBrightness overrides it, and written back to the
     * window on pause and destroy.
     */
    public float savedBrightness;
    public TextView timeText;
    /**
     * Brightness step from 0 to 4, where 0 is full brightness and each step lowers it by 0.2, so 4
     * gives 0.2; any other value leaves the window untouched in applyBrightness.
     */
    public int brightLevel;
    public CountDownTimer countDownTimer;
    public ProgressBar progressBar;
    public ImageView timeSetIcon, setButton;
    /**
     * stopTimer and onPause treat 2 as a running countDownTimer; stopTimer resets it to 0.
     */
    public int timerState;
    /**
     * Index into timeOptions meaning timeIndex+1 minutes; it must stay within 0 to 179 or the
     * lookup in onCreate throws.
     */
    public int timeIndex;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The initial one minute matches index 0; onCreate replaces it using the stored timeIndex.
     */
    public long timerDurationMillis = 60*1000;
    /**
     * 180 labels, entry i reading i+1 minutes in h:mm:ss, from 0:01:00 to 3:00:00.
     */
    public String[] timeOptions =
            {   "0:01:00","0:02:00","0:03:00","0:04:00","0:05:00","0:06:00","0:07:00","0:08:00","0:09:00",
                    "0:10:00","0:11:00","0:12:00","0:13:00","0:14:00","0:15:00","0:16:00","0:17:00","0:18:00",
                    "0:19:00","0:20:00","0:21:00","0:22:00","0:23:00","0:24:00","0:25:00","0:26:00","0:27:00",
                    "0:28:00","0:29:00","0:30:00","0:31:00","0:32:00","0:33:00","0:34:00","0:35:00","0:36:00",
                    "0:37:00","0:38:00","0:39:00","0:40:00","0:41:00","0:42:00","0:43:00","0:44:00","0:45:00",
                    "0:46:00","0:47:00","0:48:00","0:49:00","0:50:00","0:51:00","0:52:00","0:53:00","0:54:00",
                    "0:55:00","0:56:00","0:57:00","0:58:00","0:59:00","1:00:00","1:01:00","1:02:00","1:03:00",
                    "1:04:00","1:05:00","1:06:00","1:07:00","1:08:00","1:09:00","1:10:00","1:11:00","1:12:00",
                    "1:13:00","1:14:00","1:15:00","1:16:00","1:17:00","1:18:00","1:19:00","1:20:00","1:21:00",
                    "1:22:00","1:23:00","1:24:00","1:25:00","1:26:00","1:27:00","1:28:00","1:29:00","1:30:00",
                    "1:31:00","1:32:00","1:33:00","1:34:00","1:35:00","1:36:00","1:37:00","1:38:00","1:39:00",
                    "1:40:00","1:41:00","1:42:00","1:43:00","1:44:00","1:45:00","1:46:00","1:47:00","1:48:00",
                    "1:49:00","1:50:00","1:51:00","1:52:00","1:53:00","1:54:00","1:55:00","1:56:00","1:57:00",
                    "1:58:00","1:59:00","2:00:00","2:01:00","2:02:00","2:03:00","2:04:00","2:05:00","2:06:00",
                    "2:07:00","2:08:00","2:09:00","2:10:00","2:11:00","2:12:00","2:13:00","2:14:00","2:15:00",
                    "2:16:00","2:17:00","2:18:00","2:19:00","2:20:00","2:21:00","2:22:00","2:23:00","2:24:00",
                    "2:25:00","2:26:00","2:27:00","2:28:00","2:29:00","2:30:00","2:31:00","2:32:00","2:33:00",
                    "2:34:00","2:35:00","2:36:00","2:37:00","2:38:00","2:39:00","2:40:00","2:41:00","2:42:00",
                    "2:43:00","2:44:00","2:45:00","2:46:00","2:47:00","2:48:00","2:49:00","2:50:00","2:51:00",
                    "2:52:00","2:53:00","2:54:00","2:55:00","2:56:00","2:57:00","2:58:00","2:59:00","3:00:00"};
    public Boolean isIdle = true;

    public View decorView;
    public int systemUiFlags;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_main_colorscreen);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ColorScreenPalette colorExamplePagerAdapter = new ColorScreenPalette(this);
        viewPager.setAdapter(colorExamplePagerAdapter);
        SharedPreferences shared = getSharedPreferences("pref", MODE_PRIVATE);
        // Each stored value defaults to 3 when absent: time index 3 shows 0:04:00, and brightness
        // level 3 gives 0.4.
        timeIndex = shared.getInt("time_save2", 3);
        colorIndex = shared.getInt("color_save",3);
        brightLevel = shared.getInt("bright_level_value1", 3);
        // Opens on the colour page saved from the last session; the listener that tracks later
        // swipes is attached at the end of onCreate.
        viewPager.setCurrentItem(colorIndex);

        decorView = getWindow().getDecorView();
        // Keep the current flags and add full screen with sticky immersive navigation hiding
        systemUiFlags = getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The flags are also kept in systemUiFlags, so onResume can set the same combination
        // again.
        if (decorView != null) {
            decorView.setSystemUiVisibility(systemUiFlags);
        }

        // Cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        goBackView = findViewById(R.id.goback_flash2);
        timerToggleView = findViewById(R.id.onscreen_timer_omoff1);
        brightnessView = findViewById(R.id.bright_level1);
        hideBarButton = findViewById(R.id.hide_center_bar1);
        centerBarView = findViewById(R.id.center_bar1);
        centerBarButton = findViewById(R.id.center_bar_view1);
        timeText = findViewById(R.id.textViewTime2);
        setButton = findViewById(R.id.setbutton2);
        progressBar = findViewById(R.id.progressBar2);
        timeSetIcon = findViewById(R.id.time_set_font2);

        // Each view fetched above is dereferenced here without a check, so every id must exist in
        // the layout.
        goBackView.setOnClickListener(new GoBackClickListener(this));
        setButton.setOnClickListener(new SetButtonClickListener(this));
        timerToggleView.setOnClickListener(new TimerClickListener(this));
        hideBarButton.setOnClickListener(new HideColorViewsListener(this));
        centerBarButton.setOnClickListener(new ShowColorViewsListener(this));
        brightnessView.setOnClickListener(new ColorBrightnessListener(this));

        timeText.setText(""+timeOptions[timeIndex]);
        // Example: index 3 gives (3+1)*60000 = 240000 ms; the long literal keeps the product in
        // long arithmetic.
        timerDurationMillis = (timeIndex+1)*60000L;

        goBackView.setVisibility(View.VISIBLE);
        brightnessView.setVisibility(View.VISIBLE);
        timerToggleView.setVisibility(View.VISIBLE);
        centerBarView.setVisibility(View.VISIBLE);
        setButton.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        timeSetIcon.setVisibility(View.VISIBLE);

        // windowParams and brightnessView must both be set before applyBrightness, which
        // dereferences them.
        windowParams = getWindow().getAttributes();
        applyBrightness();

        Toast toast = Toast.makeText(this, "Slide to change color", Toast.LENGTH_LONG);
        // Centred on screen, then moved 500 pixels down.
        toast.setGravity(Gravity.CENTER, 0, 500);
        toast.show();

        // Only onPageSelected does anything: the position it receives becomes colorIndex, which
        // onPause and onDestroy then save.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                colorIndex = position;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Splits millis into whole hours, leftover minutes and leftover seconds. Example: 3725000 ms
     * gives 1 h, 62-60 = 2 min and 3725-3720 = 5 s, so "1:02:05". Hours are not zero-padded, and
     * any remainder below a second is dropped.
     */
    public static String formatTime(MainActivity_ColorScreen mainActivityColorScreen, long millis) {
        // Its only effect is a NullPointerException when the activity argument is null; the
        // formatting does not use the activity.
        mainActivityColorScreen.getClass();
        return String.format("%1d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))),
                (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
        );
    }

    /**
     * Each matching branch first copies the window's current brightness into savedBrightness, then
     * writes that level's value and swaps the icon. The icon numbers run opposite to the level, so
     * level 0 shows bright_level5 and level 4 shows bright_level1.
     */
    public final void applyBrightness() {
        if (brightLevel == 1) {
            savedBrightness = windowParams.screenBrightness;
            windowParams.screenBrightness = (float) 0.8;
            getWindow().setAttributes(windowParams);
            brightnessView.setImageResource(R.drawable.bright_level4);
        } else if (brightLevel == 2) {
            savedBrightness = windowParams.screenBrightness;
            windowParams.screenBrightness = (float) 0.6;
            getWindow().setAttributes(windowParams);
            brightnessView.setImageResource(R.drawable.bright_level3);
        } else if (brightLevel == 3) {
            savedBrightness = windowParams.screenBrightness;
            windowParams.screenBrightness = (float) 0.4;
            getWindow().setAttributes(windowParams);
            brightnessView.setImageResource(R.drawable.bright_level2);
        } else if (brightLevel == 4) {
            savedBrightness = windowParams.screenBrightness;
            windowParams.screenBrightness = (float) 0.2;
            getWindow().setAttributes(windowParams);
            brightnessView.setImageResource(R.drawable.bright_level1);
        } else if (brightLevel == 0) {
            savedBrightness = windowParams.screenBrightness;
            windowParams.screenBrightness = (float) 1;
            getWindow().setAttributes(windowParams);
            brightnessView.setImageResource(R.drawable.bright_level5);
          }
      }

    /**
     * Opens an editor for a single key on each call; apply writes to memory at once and to disk in
     * the background, reporting no result.
     */
    public final void saveInt(String s, int i) {
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(s, i);
        editor.apply();
    }

    /**
     * The cast applies before the division, so the millis become an int first; 3:00:00 is 10800000
     * ms, well inside int range. Max and progress are equal, so the bar is left full: 240000 ms
     * gives 240 of 240.
     */
    public final void updateProgress() {
        progressBar.setMax((int) timerDurationMillis/1000);
        progressBar.setProgress((int) timerDurationMillis/1000);
    }

    /**
     * Requires countDownTimer to be non-null whenever timerState is 2; in any other state nothing
     * happens.
     */
    public final void stopTimer() {
        if (timerState == 2) {
            countDownTimer.cancel();
            timerState = 0;
        }
    }

    /**
     * Undoes the window changes from onCreate: the timer is cancelled, keep-screen-on is cleared
     * and the brightness captured by applyBrightness is restored. Colour and brightness level are
     * then saved; the time index is not written here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopTimer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        windowParams.screenBrightness = savedBrightness;
        getWindow().setAttributes(windowParams);
        saveInt("color_save", colorIndex);
        saveInt("bright_level_value1", brightLevel);

    }

    /**
     * Does the same brightness restore and preference saving as onDestroy, so these also happen
     * whenever the activity only leaves the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        windowParams.screenBrightness = savedBrightness;
        getWindow().setAttributes(windowParams);
        saveInt("color_save", colorIndex);
        saveInt("bright_level_value1", brightLevel);
        // A running timer is cancelled and its widgets are reset: the toggle shows off, the
        // timeset label returns, the progress bar is hidden and refilled to the full duration, and
        // the time text is recoloured.
        if (timerState == 2) {
            isIdle = true;
            stopTimer();
            timerToggleView.setImageResource(R.drawable.bt_off);
            timeSetIcon.setImageResource(R.drawable.tx_timeset);
            progressBar.setVisibility(View.GONE);
            updateProgress();
            timeText.setTextColor(Color.parseColor("#503e3e3e"));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Brightness and the bar-hiding flags are applied again every time the page returns. The
        // brightness from before onCreate's level goes back first, so savedBrightness keeps it.
        windowParams.screenBrightness = savedBrightness;
        applyBrightness();
        // Same null guard as in onCreate before the stored flags are applied again.
        if (decorView != null) {
            decorView.setSystemUiVisibility(systemUiFlags);
        }
    }
}
