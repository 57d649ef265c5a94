/*
 * Robolectric tests that open the collage screen with one black 60x40 photo, click its buttons and
 * check what follows. The save button should write a JPEG to the save directory and show a toast.
 * A share button should send the saved image when the target package is installed, or otherwise
 * show a toast and start nothing. The privacy button should open the policy URL, and the camera
 * button should return to the camera activity. savedFiles lists the save directory again after
 * each click, so the checks see whatever the click wrote.
 */
package quavoza.candycam.candyselfiecamera.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import quavoza.candycam.candyselfiecamera.CandyScreens;
import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;
import quavoza.candycam.candyselfiecamera.ui.CandyMainFrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing and saving from the collage screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyUtilityTest {

    /**
     * Opens the collage screen as the camera does, with one 60x40 photo.
     */
    public static Activity openCollage() {
        return CandyScreens.open(CandyMainFrag.class, CandyScreens.photo(60, 40, Color.BLACK));
    }

    private static File[] savedFiles() {
        // listFiles returns null when the directory is missing or cannot be read, so an empty
        // array stands in and the length checks still work.
        File[] files = CandyImageUtility.getInstance().getSaveDirectory(null).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveButtonWritesJpegToPicturesFolder() throws IOException {
        Activity activity = openCollage();
        activity.findViewById(R.id.save_image_view).performClick();

        assertEquals(1, savedFiles().length);
        // Java bytes are signed, so FF reads as -1. Masking each byte with 0xFF before shifting
        // gives 0xFF00 | 0xD8 = 0xFFD8.
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(savedFiles()[0])) {
            in.read(head);
        }
        // a JPEG starts with the bytes FF D8
        assertEquals(0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithAppMissingShowsToast() {
        Activity activity = openCollage();
        activity.findViewById(R.id.twitter_share_button).performClick();

        assertEquals("Twitter is not installed", ShadowToast.getTextOfLatestToast());
        // A missing app must start no activity, only the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWithAppInstalledSendsSavedImage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Registering this package with the shadow package manager makes WhatsApp count as
        // installed, so the click takes the sending path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Activity activity = openCollage();
        activity.findViewById(R.id.whatsapp_share_button).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The stream URI points at the file the click saved, so sharing writes the image before
        // sending it.
        assertEquals(savedFiles()[0].getAbsolutePath(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void privacyOpensPolicyUrlAndCameraButtonGoesBackToCamera() {
        Activity activity = openCollage();
        activity.findViewById(R.id.privacy_button).performClick();
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals("https://app-policy.example/", viewed.getDataString());

        activity.findViewById(R.id.camera_button).performClick();
        assertEquals(CandyCameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The camera button also finishes the collage screen, so it does not stay on the back
        // stack.
        assertTrue(activity.isFinishing());
    }
}
