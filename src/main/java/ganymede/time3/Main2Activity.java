/*
 * Runs a full-screen siren screen that plays one of seven looping MediaPlayer sounds, runs a frame
 * animation, keeps the screen on and sets the window brightness. onCreate reads the saved siren
 * index and brightness level from the "pref" preferences and wires the image views to listener
 * classes that get the activity and work on its public fields. onStart recreates the players that
 * onStop releases. onPause and onDestroy stop playback, restore the brightness kept in pre and
 * save brightLevel, and onResume reapplies the level and the system UI flags. Index values 0 to 6
 * pick sound_play through sound_play6 in each stop and start method.
 */
package ganymede.time3;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.screen.listeners.BrightnessLevel2Listener;
import app.screen.listeners.FinishAndReleaseListener;
import app.screen.listeners.HideMain2ViewsListener;
import app.screen.listeners.ShowMain2ViewsListener;
import app.screen.listeners.SirenAnimationListener;
import app.screen.listeners.SirenChoiceClickListener;
import app.screen.listeners.VolumeToggleListener;

public class Main2Activity extends BaseActivity {
    public static final int MAX_LEVEL = 0;
    public AnimationDrawable animationDrawable;
    public ImageView animationIV;
    public ImageView bright_level;
    /**
     * This is a level from 0 to 4, read from "bright_level_value2" with default 3.
     * applyBrightnessLevel maps 0 to 1.0f and each step up to 0.2f less, so 4 gives 0.2f.
     */
    public int brightLevel;
    /**
     * This is the index of the siren last chosen, starting as time_save; stopCurrentSound stops
     * the player it names.
     */
    public int currentMusicId;
    public View decorView;
    public Boolean flag = true;
    public ImageView go_back;
    public ImageView hide_center_bar;
    public ImageView light_change;
    public ImageView light_change_sub;
    public ImageView police_sound;
    /**
     * Holds the window brightness captured just before applyBrightnessLevel overrides it; onPause
     * and onDestroy write it back.
     */
    public float pre;
    public int pre_music;
    public ImageView set_gear;
    public ImageView siren_set;
    public MediaPlayer sound_play;
    public MediaPlayer sound_play1;
    public MediaPlayer sound_play2;
    public MediaPlayer sound_play3;
    public MediaPlayer sound_play4;
    public MediaPlayer sound_play5;
    public MediaPlayer sound_play6;
    /**
     * This is the saved siren index from "time_save1", default 3; stopSavedSound stops the player
     * it names.
     */
    public int time_save;
    public WindowManager.LayoutParams winParams;
    public ImageView window_bar_center;
    public ImageView window_bar_center2;
    public Main2Activity.SirenClickListener sirenClickListener = new Main2Activity.SirenClickListener();
    /**
     * Counts siren picks starting at 1. Both stop helpers act only while it is above 0, and
     * SirenClickListener stops the old siren only once it passes 2.
     */
    public int currentPlayState = 1;
    /**
     * These are the system UI visibility bits built in onCreate and applied again in onResume, so
     * returning to the screen restores them.
     */
    public int flags;

    @Override
    public final void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);
        setRequestedOrientation(-1);
        setContentView(R.layout.activity_main2);
        // MediaPlayer.create returns an already prepared player, so with looping set, start() can
        // be called directly when a siren is picked.
        sound_play = (MediaPlayer) MediaPlayer.create(this, R.raw.police_20190202);
        sound_play.setLooping(true);
        sound_play1 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_french_siren);
        sound_play1.setLooping(true);
        sound_play2 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_us_wail);
        sound_play2.setLooping(true);
        sound_play3 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_us_yelp);
        sound_play3.setLooping(true);
        sound_play4 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_eu_siren);
        sound_play4.setLooping(true);
        sound_play5 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_imitation);
        sound_play5.setLooping(true);
        sound_play6 = (MediaPlayer) MediaPlayer.create(this, R.raw.nuclear_missile_siren_01);
        sound_play6.setLooping(true);
        SharedPreferences localSharedPreferences = getSharedPreferences("pref", 0x0);
        time_save = localSharedPreferences.getInt("time_save1", 3);
        brightLevel = localSharedPreferences.getInt("bright_level_value2", 3);
        animationIV = (ImageView) findViewById(R.id.iv);
        // The image's drawable is cast to AnimationDrawable. When it is null, the toast is shown
        // and no animation starts.
        animationDrawable = (AnimationDrawable) this.animationIV.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        } else {
            Toast.makeText(this, "animation_fale!!", Toast.LENGTH_SHORT).show();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        go_back = (ImageView) findViewById(R.id.goback_flash1);
        bright_level = (ImageView) findViewById(R.id.bright_level3);
        police_sound = (ImageView) findViewById(R.id.police_sound1);
        window_bar_center = (ImageView) findViewById(R.id.center_bar2);
        window_bar_center2 = (ImageView) findViewById(R.id.center_bar_view2);
        hide_center_bar = (ImageView) findViewById(R.id.hide_center_bar2);
        siren_set = (ImageView) findViewById(R.id.siren_set3);
        set_gear = (ImageView) findViewById(R.id.set_gear3);
        light_change = (ImageView) findViewById(R.id.light_change1);
        light_change_sub = (ImageView) findViewById(R.id.light_change1_sub);
        // Each listener receives the activity itself so it can read and change these public
        // fields.
        go_back.setOnClickListener(new FinishAndReleaseListener(this));
        light_change.setOnClickListener(new SirenAnimationListener(this));
        set_gear.setOnClickListener(new SirenChoiceClickListener(this));
        police_sound.setOnClickListener(new VolumeToggleListener(this));
        hide_center_bar.setOnClickListener(new HideMain2ViewsListener(this));
        window_bar_center2.setOnClickListener(new ShowMain2ViewsListener(this));
        bright_level.setOnClickListener(new BrightnessLevel2Listener(this));
        decorView = getWindow().getDecorView();
        // hide navigation, fullscreen, immersive sticky
        flags = getWindow().getDecorView().getSystemUiVisibility() | 0x2 | 0x4 | 0x1000;
        View localView2 = decorView;
        if (localView2 != null) {
            localView2.setSystemUiVisibility(flags);
        }
        winParams = getWindow().getAttributes();
        go_back.setVisibility(View.VISIBLE);
        police_sound.setVisibility(View.VISIBLE);
        bright_level.setVisibility(View.VISIBLE);
        window_bar_center.setVisibility(View.VISIBLE);
        siren_set.setVisibility(View.VISIBLE);
        set_gear.setVisibility(View.VISIBLE);
        light_change.setVisibility(View.VISIBLE);
        light_change_sub.setVisibility(View.VISIBLE);
        // Until a siren is picked, the current siren is taken to be the saved one, so both stop
        // helpers aim at the same player.
        currentMusicId = time_save;
        // applyBrightnessLevel changes this LayoutParams object in place and passes it back
        // through setAttributes.
        winParams = getWindow().getAttributes();
        applyBrightnessLevel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the players are released; exceptions from stop and prepare
        // are caught inside the helpers.
        stopCurrentSound();
        stopSavedSound();
        animationDrawable.stop();
        sound_play.release();
        sound_play1.release();
        sound_play2.release();
        sound_play3.release();
        sound_play4.release();
        sound_play5.release();
        sound_play6.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        flag = true;
        winParams.screenBrightness = pre;
        getWindow().setAttributes(winParams);
        // apply() writes in the background, so onDestroy does not wait for the save to reach
        // storage.
        savePreference("bright_level_value2", brightLevel);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes what onResume set up: keep-screen-on is cleared and brightness returns to pre.
        // Then both sirens are stopped and the level is saved for the next onCreate to read.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        flag = true;
        winParams.screenBrightness = pre;
        getWindow().setAttributes(winParams);
        stopCurrentSound();
        stopSavedSound();
        savePreference("bright_level_value2", brightLevel);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the saved level. The brightness from before onCreate's level goes back first,
        // so pre keeps it.
        winParams.screenBrightness = pre;
        applyBrightnessLevel();
        flag = true;
        police_sound.setImageResource(R.drawable.device_access_volume_on);
        View localView = decorView;
        if (localView != null) {
            localView.setSystemUiVisibility(flags);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onStart() {
        super.onStart();
        animationDrawable.start();
        // Players are created again because onStop releases them, and a released MediaPlayer
        // cannot be reused. Those of onCreate are released first; a second release does nothing.
        sound_play.release();
        sound_play1.release();
        sound_play2.release();
        sound_play3.release();
        sound_play4.release();
        sound_play5.release();
        sound_play6.release();
        sound_play = (MediaPlayer) MediaPlayer.create(this, R.raw.police_20190202);
        sound_play.setLooping(true);
        sound_play1 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_french_siren);
        sound_play1.setLooping(true);
        sound_play2 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_us_wail);
        sound_play2.setLooping(true);
        sound_play3 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_us_yelp);
        sound_play3.setLooping(true);
        sound_play4 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_eu_siren);
        sound_play4.setLooping(true);
        sound_play5 = (MediaPlayer) MediaPlayer.create(this, R.raw.police_imitation);
        sound_play5.setLooping(true);
        sound_play6 = (MediaPlayer) MediaPlayer.create(this, R.raw.nuclear_missile_siren_01);
        sound_play6.setLooping(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releasing here pairs with the re-creation in onStart, so the players are freed while the
        // activity is stopped.
        animationDrawable.stop();
        sound_play.release();
        sound_play1.release();
        sound_play2.release();
        sound_play3.release();
        sound_play4.release();
        sound_play5.release();
        sound_play6.release();
    }

    /**
     * Loads rotation_ani through the application context and starts it on the light_change icon;
     * timing and repeat come from that resource.
     */
    public final void startIconRotation() {
        Animation localAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.drawable.rotation_ani);
        light_change.startAnimation(localAnimation);
    }

    /**
     * Writes one int to the same "pref" file that onCreate reads.
     */
    public final void savePreference(String key, int value) {
        SharedPreferences.Editor localEditor = getSharedPreferences("pref", 0).edit();
        localEditor.putInt(key, value);
        localEditor.apply();
    }

    /**
     * Stops the player chosen by currentMusicId and prepares it again, because a stopped
     * MediaPlayer must be prepared before start() can play it. An index outside 0 to 6 does
     * nothing, and any exception from stop or prepare is printed and swallowed.
     */
    public final void stopCurrentSound() {
        try {
            if (currentPlayState > 0) {
                if (currentMusicId == 0) {
                    sound_play.stop();
                    sound_play.prepare();
                } else if (currentMusicId == 1) {
                    sound_play1.stop();
                    sound_play1.prepare();
                } else if (currentMusicId == 2) {
                    sound_play2.stop();
                    sound_play2.prepare();
                } else if (currentMusicId == 3) {
                    sound_play3.stop();
                    sound_play3.prepare();
                } else if (currentMusicId == 4) {
                    sound_play4.stop();
                    sound_play4.prepare();
                } else if (currentMusicId == 5) {
                    sound_play5.stop();
                    sound_play5.prepare();
                } else if (currentMusicId == 6) {
                    sound_play6.stop();
                    sound_play6.prepare();
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * This is the same stop-and-prepare step keyed by time_save. When time_save equals
     * currentMusicId, the second stop and prepare act on a player that is already prepared, which
     * MediaPlayer accepts.
     */
    public final void stopSavedSound() {
        try {
            if (currentPlayState > 0) {
                if (time_save == 0) {
                    sound_play.stop();
                    sound_play.prepare();
                } else if (time_save == 1) {
                    sound_play1.stop();
                    sound_play1.prepare();
                } else if (time_save == 2) {
                    sound_play2.stop();
                    sound_play2.prepare();
                } else if (time_save == 3) {
                    sound_play3.stop();
                    sound_play3.prepare();
                } else if (time_save == 4) {
                    sound_play4.stop();
                    sound_play4.prepare();
                } else if (time_save == 5) {
                    sound_play5.stop();
                    sound_play5.prepare();
                } else if (time_save == 6) {
                    sound_play6.stop();
                    sound_play6.prepare();
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Each branch saves the current window brightness into pre before overriding it, so pre holds
     * the value from just before the last change. For example, level 2 sets 0.6f and shows
     * bright2_level3. A level outside 0 to 4 changes neither pre, the window nor the icon.
     */
    public final void applyBrightnessLevel() {
        if ((brightLevel == 1)) {
            pre = winParams.screenBrightness;
            winParams.screenBrightness = 0.8f;
            getWindow().setAttributes(winParams);
            bright_level.setImageResource(R.drawable.bright2_level4);
        } else if ((brightLevel == 2)) {
            pre = winParams.screenBrightness;
            winParams.screenBrightness = 0.6f;
            getWindow().setAttributes(winParams);
            bright_level.setImageResource(R.drawable.bright2_level3);
        } else if ((brightLevel == 3)) {
            pre = winParams.screenBrightness;
            winParams.screenBrightness = 0.4f;
            getWindow().setAttributes(winParams);
            bright_level.setImageResource(R.drawable.bright2_level2);
        } else if ((brightLevel == 4)) {
            pre = winParams.screenBrightness;
            winParams.screenBrightness = 0.2f;
            getWindow().setAttributes(winParams);
            bright_level.setImageResource(R.drawable.bright2_level1);
        } else if ((brightLevel == 0)) {
            pre = winParams.screenBrightness;
            winParams.screenBrightness = 1.0f;
            getWindow().setAttributes(winParams);
            bright_level.setImageResource(R.drawable.bright2_level5);
        }
    }

    /**
     * Handles a pick in a choice dialog, where paramInt is the position of the chosen item.
     */
    private final class SirenClickListener implements DialogInterface.OnClickListener {
        SirenClickListener() {
        }

        @Override
        public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
            Main2Activity activity = Main2Activity.this;
            // currentPlayState starts at 1, so the first pick makes it 2 and only starts the new
            // siren. The second pick makes it 3 and first stops the siren from the earlier pick.
            activity.currentPlayState++;

            // from the second choice on, the previously chosen siren is stopped first
            if (activity.currentPlayState > 2) {
                try {
                    if (activity.currentMusicId == 0) {
                        activity.sound_play.stop();
                        activity.sound_play.prepare();
                    } else if (activity.currentMusicId == 1) {
                        activity.sound_play1.stop();
                        activity.sound_play1.prepare();
                    } else if (activity.currentMusicId == 2) {
                        activity.sound_play2.stop();
                        activity.sound_play2.prepare();
                    } else if (activity.currentMusicId == 3) {
                        activity.sound_play3.stop();
                        activity.sound_play3.prepare();
                    } else if (activity.currentMusicId == 4) {
                        activity.sound_play4.stop();
                        activity.sound_play4.prepare();
                    } else if (activity.currentMusicId == 5) {
                        activity.sound_play5.stop();
                        activity.sound_play5.prepare();
                    } else if (activity.currentMusicId == 6) {
                        activity.sound_play6.stop();
                        activity.sound_play6.prepare();
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }

            // currentMusicId is updated before starting so the next pick and stopCurrentSound
            // reach this player; a position outside 0 to 6 is stored but starts nothing.
            activity.currentMusicId = paramInt;
            if (paramInt == 0) {
                activity.sound_play.start();
            } else if (paramInt == 1) {
                activity.sound_play1.start();
            } else if (paramInt == 2) {
                activity.sound_play2.start();
            } else if (paramInt == 3) {
                activity.sound_play3.start();
            } else if (paramInt == 4) {
                activity.sound_play4.start();
            } else if (paramInt == 5) {
                activity.sound_play5.start();
            } else if (paramInt == 6) {
                activity.sound_play6.start();
            }
        }
    }
}
