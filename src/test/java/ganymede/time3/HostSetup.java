/*
 * Base for the app's Robolectric tests. Before each test it registers camera "0" with the shadow
 * CameraManager, so the torch can be switched and read back. It also makes every MediaPlayer
 * source report 200 ms of media with no preparation delay. Helpers open the "pref" preferences
 * file and give the resource id a view's drawable was made from.
 */
package ganymede.time3;

import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the app's tests: a torch, and media info for the raw sirens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostSetup {
    public Application app;
    public CameraManager cameraManager;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        cameraManager = app.getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            // Switching the torch off once gives it a known starting state. The checked exception
            // setTorchMode declares becomes a test failure.
            cameraManager.setTorchMode("0", false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    public SharedPreferences prefs() {
        return app.getSharedPreferences("pref", 0);
    }

    public static int imageRes(android.widget.ImageView view) {
        // Tests compare this id with R.drawable values to tell which icon a button shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
