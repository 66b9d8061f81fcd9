/*
 * Drives Main2Activity, the siren screen. It covers the light button cycling animations, a siren
 * picker that plays a preview of the clicked row and saves on OK, the speaker button, brightness
 * steps, hiding controls, and releasing media players on back. The chosen siren and brightness
 * live in HostSetup's file under time_save1 and bright_level_value2. Tests write time_save1 before
 * launch to fix the starting siren. Players use HostSetup's media info, so their isPlaying and END
 * state can be checked.
 */
package ganymede.time3;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SirenScreenTest extends HostSetup {
    private ActivityController<Main2Activity> controller;

    private Main2Activity open() {
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        return controller.get();
    }

    private static float brightness(Main2Activity a) {
        return a.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void lightButtonCyclesTheAnimationColours() {
        Main2Activity a = open();
        // Six clicks step through six animations with matching sub icons, ending on the pair the
        // table lists last, and each click leaves the animation running.
        int[] animations = {R.drawable.police_anime_g, R.drawable.police_anime_y, R.drawable.police_anime_p,
                R.drawable.police_anime_r, R.drawable.police_anime_b, R.drawable.police_anime};
        int[] subIcons = {R.drawable.lightchange_sub2, R.drawable.lightchange_sub3, R.drawable.lightchange_sub4,
                R.drawable.lightchange_sub5, R.drawable.lightchange_sub6, R.drawable.lightchange_sub1};
        for (int i = 0; i < animations.length; i++) {
            a.light_change.performClick();
            assertEquals(animations[i], imageRes(a.animationIV));
            assertEquals(subIcons[i], imageRes(a.light_change_sub));
            assertTrue(a.animationDrawable.isRunning());
        }
    }

    private ListView openPicker(Main2Activity a) {
        // Opens the picker from the gear button and returns the latest dialog's list.
        a.set_gear.performClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the looper lets the dialog's button handling finish before the checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sirenPickerPlaysARowAndSavesOnOkOrStopsOnCancel() {
        // A saved siren of 1 before launch makes row 1 the checked row.
        prefs().edit().putInt("time_save1", 1).commit();
        Main2Activity a = open();
        ListView list = openPicker(a);
        assertEquals(7, list.getCount());
        assertEquals(1, list.getCheckedItemPosition());
        // Clicking a row plays its preview. Clicking another stops the first, so sound_play2 stops
        // and sound_play4 plays.
        shadowOf(list).performItemClick(2);
        assertTrue(a.sound_play2.isPlaying());
        shadowOf(list).performItemClick(4);
        assertFalse(a.sound_play2.isPlaying());
        assertTrue(a.sound_play4.isPlaying());
        // OK stops the preview, saves row 4 and toasts the siren's name.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.sound_play4.isPlaying());
        assertEquals(4, prefs().getInt("time_save1", -1));
        assertEquals("save  EU siren", ShadowToast.getTextOfLatestToast());

        shadowOf(openPicker(a)).performItemClick(6);
        assertTrue(a.sound_play6.isPlaying());
        // Cancel stops the preview and keeps the saved row 4.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.sound_play6.isPlaying());
        assertEquals(4, prefs().getInt("time_save1", -1));
    }

    @Test
    public void speakerPlaysAndStopsTheSavedSiren() {
        // With saved siren 0, the speaker plays sound_play.
        prefs().edit().putInt("time_save1", 0).commit();
        Main2Activity a = open();
        a.police_sound.performClick();
        assertTrue(a.sound_play.isPlaying());
        // While the siren plays, the button shows the muted icon, and stopping restores the
        // volume-on icon.
        assertEquals(R.drawable.device_access_volume_muted, imageRes(a.police_sound));
        a.police_sound.performClick();
        assertFalse(a.sound_play.isPlaying());
        assertEquals(R.drawable.device_access_volume_on, imageRes(a.police_sound));
    }

    @Test
    public void brightnessStepsFiveLevelsAndIsSavedOnPause() {
        Main2Activity a = open();
        // The first click lands on 0.2, then the level wraps to 1.0 and drops by 0.2, so the sixth
        // click is back at 0.2.
        float[] steps = {0.2f, 1.0f, 0.8f, 0.6f, 0.4f, 0.2f};
        int[] icons = {R.drawable.bright2_level1, R.drawable.bright2_level5, R.drawable.bright2_level4,
                R.drawable.bright2_level3, R.drawable.bright2_level2, R.drawable.bright2_level1};
        for (int i = 0; i < steps.length; i++) {
            a.bright_level.performClick();
            assertEquals(steps[i], brightness(a), 0.001f);
            assertEquals(icons[i], imageRes(a.bright_level));
        }
        // After six clicks, pausing saves level 4, and the window's brightness then reads 0.4
        // rather than the last click's 0.2.
        controller.pause();
        assertEquals(4, prefs().getInt("bright_level_value2", -1));
        assertEquals(0.4f, brightness(a), 0.001f);
    }

    @Test
    public void hideLeavesOnlyTheShowButtonAndShowBringsTheControlsBack() {
        Main2Activity a = open();
        View[] controls = {a.go_back, a.police_sound, a.bright_level, a.window_bar_center, a.hide_center_bar,
                a.siren_set, a.set_gear, a.light_change, a.light_change_sub};
        a.hide_center_bar.performClick();
        for (View v : controls) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, a.window_bar_center2.getVisibility());
        a.window_bar_center2.performClick();
        for (View v : controls) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(View.GONE, a.window_bar_center2.getVisibility());
    }

    @Test
    public void backFinishesAndReleasesThePlayers() {
        // Only create runs at first, so the players made in onCreate can be captured before
        // onStart.
        controller = Robolectric.buildActivity(Main2Activity.class).create();
        MediaPlayer fromCreate = controller.get().sound_play3;
        Main2Activity a = controller.start().postCreate(null).resume().visible().get();
        // onStart makes players of its own, so those of onCreate are released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fromCreate).getState());
        a.go_back.performClick();
        assertTrue(a.isFinishing());
        // Back finishes the activity and leaves each of these players released, in END state.
        for (MediaPlayer player : new MediaPlayer[]{a.sound_play, a.sound_play3, a.sound_play6}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
