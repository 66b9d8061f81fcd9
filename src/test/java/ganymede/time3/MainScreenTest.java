/*
 * Drives MainActivity, the torch screen: its countdown light, strobe, SOS pattern, power-save
 * mode, time picker, background notification, back handling and the buttons that open the siren
 * and colour screens. Torch state is read from camera "0" set up in HostSetup, and the
 * battery_save and time_save preferences are checked directly. The modes exclude each other:
 * strobe stops the steady light and SOS, and back or leaving the screen stops them all. Most
 * timing goes through the idled main looper, but the strobe runs from a timer thread and needs
 * real sleeps.
 */
package ganymede.time3;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import listeners.SosTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends HostSetup {
    private ActivityController<MainActivity> controller;

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * The torch mode the shadow recorded for camera "0".
     */
    private boolean torch() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    /**
     * True when the window currently has FLAG_KEEP_SCREEN_ON set.
     */
    private boolean keepsScreenOn(MainActivity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void flashlightCountsDownAndSwitchesOffAtTheEndOrOnClick() {
        MainActivity a = open();
        int[] ticks = {0};
        // Counts every change to the time text, which the countdown makes once per tick.
        a.timeText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ticks[0]++;
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The first click switches the torch on and starts the default 240-second countdown.
        a.startStopButton.performClick();
        assertTrue(torch());
        assertEquals("ON", a.statusText.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One countdown ticks once at the start and once a second later.
        assertEquals(2, ticks[0]);
        // A tick shows the whole seconds left, a second or so below the full 240.
        int left = a.progressBar.getProgress();
        assertTrue(left >= 238 && left < 240);
        assertEquals(MainActivity.formatTime(a, left * 1000L), a.timeText.getText().toString());
        // Below an hour, the hour part reads "0:".
        assertEquals("0:", a.hourText.getText().toString());
        assertEquals(240, a.progressBar.getMax());
        // A further 240 seconds runs the countdown out: torch off, status OFF and flashState 2.
        ShadowLooper.idleMainLooper(240, TimeUnit.SECONDS);
        assertFalse(torch());
        assertEquals("OFF", a.statusText.getText().toString());
        assertEquals(2, a.flashState);

        // Clicking again starts the light anew, and a click while it is on switches it off at
        // once.
        a.startStopButton.performClick();
        assertTrue(torch());
        a.startStopButton.performClick();
        assertFalse(torch());
        assertEquals("OFF", a.statusText.getText().toString());
    }

    @Test
    public void strobeFlashesUntilTheNextClickAndStopsTheSteadyLightAndSos() throws Exception {
        MainActivity a = open();
        a.startStopButton.performClick();
        // Strobe started while the steady light is on ends the light, setting flashState 2, and
        // shows the lit strobe icon.
        a.strobeButton.performClick();
        assertEquals(2, a.flashState);
        assertEquals(1, a.strobeState);
        assertEquals(R.drawable.left_bt3_on, imageRes(a.strobeButton));
        // The strobe's timer hands each flash to the main looper, every 100 ms.
        for (int i = 0; i < 50 && a.strobeCount < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(a.strobeCount >= 3);
        // A second strobe click stops the strobe, leaves the torch off and restores the plain
        // icon.
        a.strobeButton.performClick();
        assertEquals(0, a.strobeState);
        assertFalse(torch());
        assertEquals(R.drawable.left_bt3, imageRes(a.strobeButton));

        a.sosButton.performClick();
        // Strobe started during SOS stops SOS and resets its icon. The last click stops the strobe
        // again.
        a.strobeButton.performClick();
        assertEquals(0, a.sosState);
        assertEquals(R.drawable.left_bt6, imageRes(a.sosButton));
        a.strobeButton.performClick();
    }

    @Test
    public void sosFollowsThePatternAndStartsOverAfterAStop() {
        MainActivity a = open();
        a.sosButton.performClick();
        // A second click stops SOS and resets sosCount to 0, so a later start begins the pattern
        // from its first tick.
        assertEquals(2, a.sosState);
        assertEquals("S.O.S", a.statusText.getText().toString());
        a.sosButton.performClick();
        assertEquals(0, a.sosState);
        assertEquals(0, a.sosCount);
        assertFalse(torch());

        // Started again, with its timer stopped, each tick it would run is run here in order:
        // three short, three long, three short.
        a.sosButton.performClick();
        // With the timer cancelled, only the manual task.run calls move the pattern.
        a.sosTimer.cancel();
        SosTask task = new SosTask(a);
        StringBuilder light = new StringBuilder();
        // Thirty-four ticks make one full pattern. A short flash is 1 tick on and a long one 3,
        // with 1 tick off between flashes. That gives 5 ticks for each short letter and 11 for the
        // long one, with 3-tick gaps between letters and 7 off at the end.
        for (int i = 0; i < 34; i++) {
            task.run();
            light.append(torch() ? '1' : '0');
        }
        assertEquals("10101" + "000" + "11101110111" + "000" + "10101" + "0000000", light.toString());
    }

    @Test
    public void powerSaveSwitchesModesAndIsReadBack() {
        MainActivity a = open();
        // From the default mode, the first click saves 0, Always on Display. That mode sets the
        // keep-screen-on flag and shows a toast whose text ends in a space.
        a.batterySaveButton.performClick();
        assertEquals(0, prefs().getInt("battery_save", -1));
        assertEquals(R.drawable.left_bt1, imageRes(a.batterySaveButton));
        assertTrue(keepsScreenOn(a));
        assertEquals("Always on Display ", ShadowToast.getTextOfLatestToast());
        // A freshly opened activity reads mode 0 back from prefs.
        MainActivity b = open();
        assertEquals(0, b.batterySaveMode);
        // Always on Display keeps the screen on from the launch, and after a return with the light on.
        assertTrue(keepsScreenOn(b));
        b.startStopButton.performClick();
        // A pause and resume with the light on must keep the flag.
        controller.pause().resume();
        assertTrue(keepsScreenOn(b));

        // The next click on the first activity saves 3, shows the lit icon and clears the flag.
        a.batterySaveButton.performClick();
        assertEquals(3, prefs().getInt("battery_save", -1));
        assertEquals(R.drawable.left_bt1_on, imageRes(a.batterySaveButton));
        assertFalse(keepsScreenOn(a));
        assertEquals(3, open().batterySaveMode);
    }

    /**
     * Opens the picker from setbutton1 and clicks a row, always expecting 180 rows.
     */
    private void choose(MainActivity a, int row) {
        ((android.widget.ImageButton) a.findViewById(R.id.setbutton1)).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(180, list.getCount());
        shadowOf(list).performItemClick(row);
    }

    @Test
    public void timePickerShowsSavesAndSetsTheNextCountdown() {
        MainActivity a = open();
        // Row 59 means 60 minutes: hour part "1:", rest "00:00", saved as 59, status Set.
        choose(a, 59);
        assertEquals("00:00", a.timeText.getText().toString());
        assertEquals("1:", a.hourText.getText().toString());
        assertEquals(59, prefs().getInt("time_save", -1));
        assertEquals("Set", a.statusText.getText().toString());
        a.startStopButton.performClick();
        // The countdown runs from 3600 seconds, so one second later the text starts "59:5" and the
        // hour part drops to "0:".
        assertEquals(3600, a.progressBar.getMax());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.timeText.getText().toString().startsWith("59:5"));
        assertEquals("0:", a.hourText.getText().toString());
        a.startStopButton.performClick();

        // Row 179 is 180 minutes, shown as "3:" and "00:00".
        choose(a, 179);
        assertEquals("3:", a.hourText.getText().toString());
        assertEquals("00:00", a.timeText.getText().toString());
    }

    @Test
    public void backgroundNotificationIsPostedWhileTheLightIsOnAndRemovedOnReturn() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        MainActivity a = open();
        // Pausing with the light off posts no notification.
        controller.pause();
        assertEquals(0, shadowOf(nm).size());
        controller.resume();

        a.startStopButton.performClick();
        controller.pause();
        // With the light on, pausing posts notification id 1 on channel flash001, and resuming
        // removes it.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("flash001", n.getChannelId());
        assertEquals("FlashLight Timer is working", shadowOf(n).getContentTitle().toString());
        controller.resume();
        assertEquals(0, shadowOf(nm).size());

        controller.pause();
        assertEquals(1, shadowOf(nm).size());
        // Destroying removes the notification and switches the torch off.
        controller.stop().destroy();
        assertEquals(0, shadowOf(nm).size());
        assertFalse(torch());
    }

    @Test
    public void firstBackStopsEveryLightAndASecondCloses() {
        MainActivity a = open();
        a.startStopButton.performClick();
        a.sosButton.performClick();
        a.strobeButton.performClick();
        // The first back stops strobe, SOS and the steady light, leaving flashState 2, and shows a
        // toast instead of closing.
        a.onBackPressed();
        assertEquals("Press back button again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.strobeState);
        assertEquals(0, a.sosState);
        assertEquals(2, a.flashState);
        assertFalse(torch());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sirenAndColorButtonsOpenTheirScreensAndStopTheLight() {
        MainActivity a = open();
        a.startStopButton.performClick();
        // The siren image starts Main2Activity and switches the steady light off.
        a.sosImage.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, a.flashState);
        assertFalse(torch());

        a.sosButton.performClick();
        // The colour screen button starts MainActivity_ColorScreen, stops SOS and leaves the torch
        // off.
        a.colorScreenButton.performClick();
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity_ColorScreen.class.getName(), started.getComponent().getClassName());
        assertEquals(0, a.sosState);
        assertFalse(torch());
    }
}
