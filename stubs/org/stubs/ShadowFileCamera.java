/*
 * Stands in for the camera device in the test runs: a Robolectric shadow of
 * android.hardware.Camera whose takePicture hands the jpeg callback the bytes of the JPEG file
 * named by the system property "candycam.camera.jpeg".
 */
package org.stubs;

import android.hardware.Camera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's own camera, except that a picture is the JPEG file named by the property.
 */
@Implements(Camera.class)
public class ShadowFileCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    /**
     * Delivers the file's bytes to the jpeg callback only, as a camera without shutter or raw
     * listeners would.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        try {
            jpeg.onPictureTaken(Files.readAllBytes(Paths.get(System.getProperty("candycam.camera.jpeg"))), camera);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
