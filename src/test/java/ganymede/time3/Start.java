/*
 * Runs the app's launcher activity headless and reports its screen. main hands the nested Launch
 * test to JUnitCore, prints each failure's trace and turns the result into the exit status. Launch
 * gives the fake camera service one camera, looks up the package's launch intent and drives that
 * activity through Robolectric's setup lifecycle. It then walks the decor view tree with print and
 * draws the same tree into a PNG, whose size comes from the laid-out root view.
 */
package ganymede.time3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: launches the manifest's launcher activity, prints
 * what the screen shows and saves a screenshot as target/screenshot.png.
 */
public final class Start {
    public static void main(String[] args) {
        // Set before runClasses, because the Robolectric runner is created inside that call and
        // reads it then.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main thread is no daemon, so the JVM would wait for it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes root.draw paint real pixels; the legacy mode would give a blank
     * bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // The host's part: the device's torch.
            shadowOf(context.getSystemService(CameraManager.class))
                    .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
            // This is null when the manifest has no launcher activity; the next line then throws,
            // and main prints that as a failure.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println(launcher.getSimpleName() + " shows:");
            print(root);
            // Bitmap.createBitmap throws if the root was never laid out and its width or height is
            // 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }

        /**
         * Walks depth-first in pre-order. A view that is not VISIBLE hides its whole subtree, and
         * the output shows no nesting.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Only ids in the app's own resource package pass, e.g. 0x7f080012. Framework ids,
            // which start at 0x01, and small generated ids are skipped, so getResourceEntryName is
            // asked only for the app's names.
            if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                String name = view.getResources().getResourceEntryName(view.getId());
                String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
                System.out.println("  " + name + " (" + view.getClass().getSimpleName() + ")" + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
