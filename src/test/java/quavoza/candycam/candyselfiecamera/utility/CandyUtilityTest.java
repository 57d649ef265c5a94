package quavoza.candycam.candyselfiecamera.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.ui.CandyMainFrag;
import quavoza.candycam.candyselfiecamera.ui.CandySplashPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing and saving from the collage screen, and the splash asking for the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyUtilityTest {

    /**
     * Opens the collage screen as the camera does, with one 60x40 photo, and lays it out.
     */
    public static Activity openCollage() {
        CandyImageUtility.appName = "CandyTest";
        String photo = CandyImageUtility.getInstance().saveBitmap(
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), RuntimeEnvironment.getApplication().getCacheDir().getPath());
        ArrayList<String> images = new ArrayList<String>();
        images.add(photo);
        Bundle args = new Bundle();
        args.putStringArrayList("selected_images", images);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CandyBaseActivity.class)
                .putExtra("fragment", CandyMainFrag.class.getName()).putExtra("arguments", args);
        Activity activity = Robolectric.buildActivity(CandyBaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static File[] savedFiles() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CandyTest").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveButtonWritesJpegToPicturesFolder() throws IOException {
        Activity activity = openCollage();
        activity.findViewById(R.id.save_image_view).performClick();

        assertEquals(1, savedFiles().length);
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
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWithAppInstalledSendsSavedImage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Activity activity = openCollage();
        activity.findViewById(R.id.whatsapp_share_button).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(savedFiles()[0].getAbsolutePath(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void splashAsksForCameraWhenNotGranted() {
        Activity splash = Robolectric.buildActivity(CandySplashPage.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertFalse(splash.isFinishing());
    }
}
