/*
 * Drives CandyCameraActivity through Robolectric. Before each test, the photo path from
 * CandyScreens.photo goes into a system property and CAMERA is granted. A click on the capture
 * button must then finish the camera screen. From a plain start, capture has to launch
 * CandyBaseActivity with CandyMainFrag and a selected_images list whose first file exists. From
 * the collage, a frame tap and the dialog's positive button ask for the camera for a result. The
 * camera's result is fed back to the collage, and the tapped frame must then point at the new
 * file.
 */
package quavoza.candycam.candyselfiecamera.magic.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import quavoza.candycam.candyselfiecamera.CandyScreens;
import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.ui.CandyMainFrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Capture on the camera screen, with the stand-in camera handing over a real JPEG.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyCameraActivityTest {

    @Before
    public void givePictureAndPermission() {
        // A 40 by 30 black photo is written and its path stored under candycam.camera.jpeg before
        // any camera screen is built.
        System.setProperty("candycam.camera.jpeg", CandyScreens.photo(40, 30, Color.BLACK));
        // Granted on the shadow application before each activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Captures on a camera screen started with the given intent and returns it.
     */
    private static Activity capture(Intent intent) {
        Activity camera = Robolectric.buildActivity(CandyCameraActivity.class, intent).setup().get();
        camera.findViewById(R.id.capture_button).performClick();
        // The screen is already finishing right after performClick, with no looper idle, so
        // capture finishes within the click itself.
        assertTrue(camera.isFinishing());
        return camera;
    }

    @Test
    public void captureOpensCollageWithSavedPhoto() {
        Activity camera = capture(new Intent(RuntimeEnvironment.getApplication(), CandyCameraActivity.class));

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(CandyBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CandyMainFrag.class.getName(), next.getStringExtra("fragment"));
        Bundle args = next.getBundleExtra("arguments");
        // Only the first entry is checked, and its file must exist, so the photo was saved before
        // the collage was started.
        assertTrue(new File(args.getStringArrayList("selected_images").get(0)).exists());
    }

    @Test
    public void captureForResultReplacesTappedFramePhoto() {
        CandyBaseActivity collage = CandyScreens.open(CandyMainFrag.class, CandyScreens.photo(60, 80, Color.WHITE));
        CandyLayoutDefinition layout = ReflectionHelpers.getField(CandyScreens.shown(collage), "layoutDefinition");
        CandyFrame frame = null;
        // Keeps the last frame that is not selected, so the tap lands on a plain frame. If every
        // frame were selected, frame stays null and the test fails at frame.path.
        for (Object f : layout.frames) {
            if (!((CandyFrame) f).selected) {
                frame = (CandyFrame) f;
            }
        }
        String oldPath = frame.path;
        frame.imageView.performClick();
        // The frame tap opens an alert dialog; its positive button leads on to the camera, and the
        // idle runs the work its click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult asked = shadowOf(collage).getNextStartedActivityForResult();
        // The collage asks for the camera under request code 103.
        assertEquals(103, asked.requestCode);
        Activity camera = capture(asked.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric does not route results back on its own, so the camera's result intent is
        // handed to the collage the way onActivityResult would receive it.
        shadowOf(collage).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        String newPath = shadowOf(camera).getResultIntent().getStringArrayListExtra("selected_images").get(0);
        // The new path must differ from the old one and exist, and it must then equal frame.path,
        // so the tapped frame's photo was replaced in place.
        assertTrue(!newPath.equals(oldPath) && new File(newPath).exists());
        assertEquals(newPath, frame.path);
    }
}
