/*
 * Starts the splash page two ways under Robolectric. With camera and storage granted, the launcher
 * named by the manifest is built from the launch intent. After four seconds of looper time it must
 * have started CandyCameraActivity and be finishing, and the camera screen must then build from
 * that intent. With CAMERA denied, the page asks for it under request code 101. A denied result
 * then shows a snackbar and finishes after the same wait, and no activity is started.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CandySplashPageTest {

    /**
     * Starts the launcher activity that the manifest names, as Android does, with camera and
     * storage granted, and runs its timers. The README's start command runs this test.
     */
    @Test
    public void launcherOpensCameraWhenPermissionsHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Taken from the package manager, so the test follows the manifest's launcher entry
        // instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the manifest's launcher is not a
        // CandySplashPage.
        ActivityController<? extends CandySplashPage> controller = Robolectric.buildActivity(launcher.asSubclass(CandySplashPage.class), launch).setup();
        System.out.println("Started: " + launcher.getSimpleName());

        // Advances the paused main looper's clock by 4 s, so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CandyCameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // Only checks that setup does not throw on the intent the splash page sent.
        Robolectric.buildActivity(CandyCameraActivity.class, next).setup();
        System.out.println("Reached: " + CandyCameraActivity.class.getSimpleName() + " (the camera screen)");
    }

    @Test
    public void refusedPermissionShowsSnackbarAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CandySplashPage page = Robolectric.buildActivity(CandySplashPage.class).setup().get();
        assertEquals(101, shadowOf(page).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric does not answer permission requests, so the denied result is delivered by
        // hand with the same code 101.
        page.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_text is the id of a Snackbar's message view, so finding it means a snackbar is
        // attached.
        assertNotNull(page.findViewById(R.id.snackbar_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page.isFinishing());
        // Only the permission request was started, never the camera.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Robolectric records the permission request as an intent with no component, so a
            // non-null component would mean an activity was launched.
            assertNull(started.getComponent());
        }
    }
}
