/*
 * Runs a flashlight screen with a timed steady light, an SOS pattern, a strobe mode and a battery
 * mode that decides whether the screen is kept on. Clicks reach onClick or separate listener
 * objects, which flip shared int state fields (flashState, sosState, strobeState, torchMode,
 * batterySaveMode) and drive the camera torch through turnTorchOn and turnTorchOff. onCreate binds
 * the views, starts the ads SDK unless another caller already has, restores the saved duration and
 * battery mode, and picks the first camera. The lifecycle methods stop the strobe and SOS timers;
 * a running steady light outlives onPause and is signalled by a notification that onResume or
 * onDestroy cancels.
 */
package ganymede.time3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.screen.listeners.EmptyCallback;
import listeners.OpenSettingsListener;
import app.screen.listeners.OpenSirenScreenListener;
import app.screen.listeners.OpenColorScreenListener;
import listeners.StrobeClickListener;
import listeners.SosTask;
import listeners.FlashCountdown;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import notification.NotificationBuilder;
import notification.NotificationHelper;

import client.AdsSettingsHolder;
import client.AdsSettingsManager;
import client.BackgroundInitTask;
import client.InitCallback;
import client.PooledInitTask;

import internal.AdsConfig;
import internal.AdFlags;
import internal.InitSettings;
import internal.Logger;
import internal.ThreadPools;

import app.base.BaseActivity;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public final static int NO_STATE = 0;
    /**
     * 0 when SOS is off and 2 while its timer runs; the checks below test for exactly 2 or for
     * less than 1.
     */
    public int sosState;
    /**
     * Any value above 0 means a strobe timer is active; each stop path resets it to 0 and cancels
     * strobeTimer.
     */
    public int strobeState;
    /**
     * Only 0 or 3 are written by onClick, and 3 is also the default read in onCreate; values above
     * 2 mean the keep-screen-on window flag is cleared.
     */
    public int batterySaveMode;
    /**
     * Index into timeLabels, equal to the chosen duration in minutes minus one, so 0 is one minute
     * and 179 is three hours.
     */
    public int timeSaveIndex;
    public TextView timeText;
    public TextView hourText;
    public ProgressBar progressBar;
    public ImageView startStopButton;
    public ImageView batterySaveButton;
    public ImageView strobeButton;
    public ImageView sosImage;
    public ImageView colorScreenButton;
    public ImageView sosButton;
    public TextView statusText;
    public CountDownTimer countDownTimer;
    /**
     * 2 means the steady light is off and 1 means it is on; it starts at 2, so the first
     * toggleFlash always takes the turn-on branch and creates countDownTimer.
     */
    public int flashState = 2;
    public int strobeCount = 0;
    public int sosCount = 0;
    public Timer strobeTimer;
    public Timer sosTimer;
    public TimerTask timerTask;
    public CameraManager cameraManager;
    public String cameraId;
    public ImageView flashEffect;
    public AdView adView;
    /**
     * Holds 180 labels in three runs of 60, one per hour of duration; each run ends with "00:00"
     * at indexes 59, 119 and 179, where onCreate moves the hour prefix up.
     */
    public String[] timeLabels = {"01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00", "25:00", "26:00", "27:00", "28:00", "29:00", "30:00", "31:00", "32:00", "33:00", "34:00", "35:00", "36:00", "37:00", "38:00", "39:00", "40:00", "41:00", "42:00", "43:00", "44:00", "45:00", "46:00", "47:00", "48:00", "49:00", "50:00", "51:00", "52:00", "53:00", "54:00", "55:00", "56:00", "57:00", "58:00", "59:00", "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00", "25:00", "26:00", "27:00", "28:00", "29:00", "30:00", "31:00", "32:00", "33:00", "34:00", "35:00", "36:00", "37:00", "38:00", "39:00", "40:00", "41:00", "42:00", "43:00", "44:00", "45:00", "46:00", "47:00", "48:00", "49:00", "50:00", "51:00", "52:00", "53:00", "54:00", "55:00", "56:00", "57:00", "58:00", "59:00", "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00", "25:00", "26:00", "27:00", "28:00", "29:00", "30:00", "31:00", "32:00", "33:00", "34:00", "35:00", "36:00", "37:00", "38:00", "39:00", "40:00", "41:00", "42:00", "43:00", "44:00", "45:00", "46:00", "47:00", "48:00", "49:00", "50:00", "51:00", "52:00", "53:00", "54:00", "55:00", "56:00", "57:00", "58:00", "59:00", "00:00"};
    public long timerMillis = 60000;
    public long lastBackPressTime = 0;
    public int notificationState = 0;
    /**
     * Tracks the last requested torch state, 1 for off and 2 for on, so callers switch the torch
     * only when it is in the other state.
     */
    public int torchMode = 1;

    /**
     * Gives minutes within the hour and seconds within the minute by subtracting the whole hours
     * and whole minutes. For 3,725,000 ms the minutes are 62 - 60 = 2 and the seconds are 3725 -
     * 3720 = 5, so the result is "02:05".
     */
    public static String formatTime(MainActivity mainActivity, long millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Sets the maximum and the current value to the same count of whole seconds, so the bar shows
     * as full; 240000 ms gives 240 of 240.
     */
    public final void updateProgress() {
        progressBar.setMax((int) timerMillis / 1000);
        progressBar.setProgress((int) timerMillis / 1000);
    }

    /**
     * Writes to the same "pref" file and keys that onCreate reads back; apply stores the value
     * asynchronously instead of blocking the UI thread.
     */
    public final void savePreference(String key, int value) {
        SharedPreferences prefs = getSharedPreferences("pref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * torchMode is set before the call, so it reads "on" even if setTorchMode throws, for example
     * when cameraId stayed null in onCreate; the exception is only printed.
     */
    public final void turnTorchOn() {
        torchMode = 2;
        try {
            cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors turnTorchOn: the state becomes 1 first and any camera failure is printed and
     * swallowed.
     */
    public final void turnTorchOff() {
        torchMode = 1;
        try {
            cameraManager.setTorchMode(cameraId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag 128 is keep-screen-on: battery mode 3 clears it and shows the lit icon, while mode 0
     * sets it and shows the plain icon.
     */
    public final void updateBatterySaveIcon() {
        if (batterySaveMode > 2) {
            getWindow().clearFlags(128);
            batterySaveButton.setImageResource(R.drawable.left_bt1_on);
        } else {
            getWindow().addFlags(128);
            batterySaveButton.setImageResource(R.drawable.left_bt1);
        }
    }

    /**
     * Switches the steady light on or off depending on flashState. Turning it on also stops the
     * strobe and SOS, since all of them share the torch.
     */
    public final void toggleFlash() {
        if (flashState == 2) {
            updateProgress();
            flashEffect.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            startStopButton.setImageResource(R.drawable.flash_button_on);
            flashState = 1;
            // The duration is (timeSaveIndex + 1) minutes, the same value onCreate stores in
            // timerMillis; index 3 gives 3 × 60000 + 60000 = 240000 ms.
            countDownTimer = new FlashCountdown(this, timeSaveIndex * 60000L + 60000);
            countDownTimer.start();
            statusText.setText("ON");
            timeText.setTextColor(Color.parseColor("#29c19b"));
            hourText.setTextColor(Color.parseColor("#29c19b"));

            // The strobe timer is cancelled here, and with battery mode 3 the keep-screen-on flag
            // that strobe may have forced is cleared again.
            if (strobeState > 0) {
                strobeState = 0;
                strobeButton.setImageResource(R.drawable.left_bt3);
                strobeTimer.cancel();
                strobeCount = 0;
                if (batterySaveMode > 2) {
                    getWindow().clearFlags(128);
                    batterySaveButton.setImageResource(R.drawable.left_bt1_on);
                }
            }
            // SOS always sets keep-screen-on while it runs, so stopping it here restores the
            // cleared flag and lit icon when battery mode is 3.
            if (sosState == 2) {
                sosState = 0;
                sosButton.setImageResource(R.drawable.left_bt6);
                sosTimer.cancel();
                if (batterySaveMode > 2) {
                    getWindow().clearFlags(128);
                    batterySaveButton.setImageResource(R.drawable.left_bt1_on);
                }
            }
            // The torch is switched only when it is recorded as off, so it is not turned on twice.
            if (torchMode == 1) {
                turnTorchOn();
            }
            // With battery mode 0 the screen is kept on while the steady light runs.
            if (batterySaveMode < 2) {
                getWindow().addFlags(128);
            }
        } else {
            flashEffect.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            startStopButton.setImageResource(R.drawable.flash_button_off);
            flashState = 2;
            // countDownTimer is never null here, since flashState can only be 1 after the turn-on
            // branch created it.
            countDownTimer.cancel();
            if (torchMode == 2) {
                turnTorchOff();
            }
            // Refills the progress bar so the next start begins from a full circle.
            updateProgress();
            statusText.setText("OFF");
            timeText.setTextColor(Color.parseColor("#84849f"));
            hourText.setTextColor(Color.parseColor("#84849f"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles between mode 3 and mode 0, saves it so onCreate restores it, and applies the
            // window flag at once.
            case R.id.battery_save1:
                if (batterySaveMode < 2) {
                    batterySaveMode = 3;
                    savePreference("battery_save", batterySaveMode);
                    updateBatterySaveIcon();
                    Toast.makeText(getApplicationContext(), "Power Save Mode", Toast.LENGTH_SHORT).show();
                } else {
                    batterySaveMode = 0;
                    savePreference("battery_save", batterySaveMode);
                    updateBatterySaveIcon();
                    Toast.makeText(getApplicationContext(), "Always on Display ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageViewStartStop:
                toggleFlash();
                break;
            case R.id.sos_button1:
                // An SOS start turns off a running steady light through toggleFlash and stops the
                // strobe, so only the SOS timer drives the torch.
                if (sosState < 1) {
                    sosState = 2;
                    sosButton.setImageResource(R.drawable.left_bt6_on);
                    if (flashState != 2) {
                        toggleFlash();
                    }
                    if (strobeState != 0) {
                        strobeState = 0;
                        strobeButton.setImageResource(R.drawable.left_bt3);
                        strobeTimer.cancel();
                        strobeCount = 0;
                    }
                    // Keep-screen-on is forced during SOS whatever the battery mode, and the plain
                    // icon is shown to match.
                    getWindow().addFlags(128);
                    batterySaveButton.setImageResource(R.drawable.left_bt1);
                    statusText.setText("S.O.S");
                    // Pause, back and the steady light stop SOS without resetting sosCount, so a new
                    // SOS starts its pattern over here.
                    sosCount = 0;
                    SosTask sosTask = new SosTask(this);
                    // A new Timer is made on each start because a cancelled java.util.Timer cannot
                    // take new tasks. The SosTask first runs after 100 ms and then every 200 ms on
                    // the timer's own thread.
                    sosTimer = new Timer();
                    sosTimer.schedule(sosTask, 100, 200);
                } else {
                    // Stops SOS, turns the torch off if it is on, and with battery mode 3 clears
                    // the keep-screen-on flag that the start forced. With mode 0 the flag stays
                    // set.
                    sosState = 0;
                    sosCount = 0;
                    sosButton.setImageResource(R.drawable.left_bt6);
                    sosTimer.cancel();
                    if (torchMode == 2) {
                        turnTorchOff();
                    }
                    if (batterySaveMode > 2) {
                        getWindow().clearFlags(128);
                        batterySaveButton.setImageResource(R.drawable.left_bt1_on);
                    }
                    statusText.setText("OFF");
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(-1);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBarCircle);
        timeText = findViewById(R.id.textViewTime);
        hourText = findViewById(R.id.textViewTimeHour);
        flashEffect = findViewById(R.id.flash_effect1);
        startStopButton = findViewById(R.id.imageViewStartStop);
        batterySaveButton = findViewById(R.id.battery_save1);
        strobeButton = findViewById(R.id.flash_strobe1);
        sosButton = findViewById(R.id.sos_button1);
        sosImage = findViewById(R.id.sos1);
        colorScreenButton = findViewById(R.id.color_screen1);
        startStopButton.setOnClickListener(this);
        batterySaveButton.setOnClickListener(this);
        strobeButton.setOnClickListener(this);
        sosButton.setOnClickListener(this);
        sosImage.setOnClickListener(new OpenSirenScreenListener(this));
        colorScreenButton.setOnClickListener(new OpenColorScreenListener(this));
        // This replaces the listener set above, so strobe clicks go to StrobeClickListener and never
        // reach onClick.
        strobeButton.setOnClickListener(new StrobeClickListener(this));
        // Initialize the ads SDK; only the first caller starts the initialization
        EmptyCallback emptyCallback = new EmptyCallback();
        AdsSettingsManager adsSettingsManager = AdsSettingsManager.getInstance();
        boolean startInitialization = false;
        synchronized (adsSettingsManager.lock) {
            if (adsSettingsManager.initializing) {
                adsSettingsManager.listeners.add(emptyCallback);
            } else if (!adsSettingsManager.initialized) {
                adsSettingsManager.initializing = true;
                adsSettingsManager.listeners.add(emptyCallback);
                startInitialization = true;
            } else {
                adsSettingsManager.getInitializationStatus();
            }
        }
        // The start itself runs after the first lock is released, so other callers can still queue
        // callbacks; managerLock guards the manager setup.
        if (startInitialization) {
            synchronized (adsSettingsManager.managerLock) {
                try {
                    adsSettingsManager.ensureManager(this);
                    adsSettingsManager.manager.setInitListener(new InitCallback(adsSettingsManager));
                    adsSettingsManager.manager.setConfig(new AdsConfig());
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.initialize(this);
                // Both the pool setting and the BACKGROUND_INIT flag must be true to use a pool.
                // The background pool is tried before the alternate one, and otherwise
                // initialization runs on this UI thread.
                if ((Boolean) InitSettings.USE_BACKGROUND_POOL.get()
                        && (Boolean) AdsSettingsHolder.instance.flags.get(AdFlags.BACKGROUND_INIT)) {
                    Logger.info("Initializing on bg thread");
                    ThreadPools.BACKGROUND_POOL.execute(new BackgroundInitTask(adsSettingsManager, this));
                } else if ((Boolean) InitSettings.USE_ALTERNATE_POOL.get()
                        && (Boolean) AdsSettingsHolder.instance.flags.get(AdFlags.BACKGROUND_INIT)) {
                    ThreadPools.ALTERNATE_POOL.execute(new PooledInitTask(adsSettingsManager, this));
                } else {
                    Logger.info("Initializing on calling thread");
                    adsSettingsManager.startInitialization(this);
                }
            }
        }
        adView = (AdView) findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        ((ImageButton) findViewById(R.id.setbutton1)).setOnClickListener(new OpenSettingsListener(this));
        statusText = findViewById(R.id.done);
        SharedPreferences prefs = getSharedPreferences("pref", 0);
        // Both values fall back to 3 when nothing is saved: index 3 shows "04:00" with prefix
        // "0:", and battery mode 3 leaves the screen free to turn off.
        timeSaveIndex = prefs.getInt("time_save", 3);
        batterySaveMode = prefs.getInt("battery_save", 3);
        statusText.setText("Stand by");
        timeText.setText("" + timeLabels[timeSaveIndex]);
        // The prefix adds hours to the minute label. Index 59 shows "1:" with "00:00", which is 60
        // minutes, matching timerMillis = 60 × 60000 = 3,600,000 ms.
        if (timeSaveIndex == 179) {
            hourText.setText("3:");
        } else if (timeSaveIndex < 179 && timeSaveIndex >= 119) {
            hourText.setText("2:");
        } else if (timeSaveIndex < 119 && timeSaveIndex >= 59) {
            hourText.setText("1:");
        } else if (timeSaveIndex < 59) {
            hourText.setText("0:");
        }
        timerMillis = (timeSaveIndex + 1) * 60000L;
        updateBatterySaveIcon();
        // Takes the first camera id. If the list is empty or cannot be read, the exception is
        // printed and cameraId stays null, so later torch calls fail inside their own try blocks.
        this.cameraManager = (CameraManager) getSystemService("camera");
        try {
            this.cameraId = this.cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any running steady light is switched off through toggleFlash, which also cancels its
        // countdown and torch. Strobe and SOS timers are then cancelled directly.
        adView.destroy();
        getWindow().clearFlags(128);
        if (flashState != 2) {
            toggleFlash();
        }
        if (strobeState != 0) {
            strobeTimer.cancel();
            if (torchMode == 2) {
                turnTorchOff();
            }
        }
        if (sosState == 2) {
            sosTimer.cancel();
            if (torchMode == 2) {
                turnTorchOff();
            }
        }
        // Removes the id-1 notification that onPause may have posted.
        if (notificationState == 2) {
            notificationState = 0;
            new NotificationHelper(this).notificationManager.cancel(null, 1);
        }
    }

    @Override
    public final void onPause() {
        adView.pause();
        super.onPause();
        // The strobe and SOS timers and torch are stopped, but their state fields stay set, so
        // onResume can reset the buttons.
        if (strobeState != 0) {
            strobeTimer.cancel();
            if (torchMode == 2) {
                turnTorchOff();
            }
        }
        if (sosState == 2) {
            sosTimer.cancel();
            if (torchMode == 2) {
                turnTorchOff();
            }
        }
        // A running steady light keeps going in the background. A notification is posted whose
        // content intent reopens this activity, and notificationState 2 records that it must later
        // be cancelled.
        if (flashState != 2) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService("notification");
            // Notification channels exist only from API 26, so the channel is created only on
            // those versions.
            if (Build.VERSION.SDK_INT >= 26) {
                mNotificationManager.createNotificationChannel(new NotificationChannel("flash001", "base001", 3));
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), MainActivity.class), 67108864);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "flash001");
            notificationBuilder.notification.icon = R.drawable.icon_small;
            notificationBuilder.contentTitle = NotificationBuilder.styleText("FlashLight Timer is working");
            notificationBuilder.contentText = NotificationBuilder.styleText("Touch to open Flashlight Timer");
            notificationBuilder.notification.defaults = 1;
            notificationBuilder.color = -65536;
            notificationBuilder.contentIntent = pendingIntent;
            notificationState = 2;
            mNotificationManager.notify(1, notificationBuilder.build());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        adView.resume();
        // Strobe and SOS were stopped in onPause; only their flags and icons are reset here, so
        // the user has to start them again.
        if (strobeState != 0) {
            strobeState = 0;
            strobeButton.setImageResource(R.drawable.left_bt3);
        }
        if (sosState == 2) {
            sosState = 0;
            sosButton.setImageResource(R.drawable.left_bt6);
        }
        // Keep-screen-on follows the saved battery mode again, now that strobe and SOS are stopped.
        updateBatterySaveIcon();
        strobeCount = 0;
        if (notificationState == 2) {
            notificationState = 0;
            new NotificationHelper(this).notificationManager.cancel(null, 1);
        }
    }

    @Override
    public final void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always lands here. It stops every
        // light mode and starts a 2-second window. A press at 10000 followed by one at 11500 (1500
        // < 2000) finishes the activity, while one at 12500 only repeats the toast.
        if (System.currentTimeMillis() - lastBackPressTime >= 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "Press back button again to exit", Toast.LENGTH_SHORT).show();
            if (flashState != 2) {
                toggleFlash();
            }
            if (strobeState != 0) {
                strobeTimer.cancel();
                if (torchMode == 2) {
                    turnTorchOff();
                }
                strobeState = 0;
                strobeButton.setImageResource(R.drawable.left_bt3);
            }
            if (sosState == 2) {
                sosTimer.cancel();
                if (torchMode == 2) {
                    turnTorchOff();
                }
                sosState = 0;
                sosButton.setImageResource(R.drawable.left_bt6);
            }
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finish();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The navigation bar color is set again each time the window regains focus.
        if (hasFocus) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
    }
}
