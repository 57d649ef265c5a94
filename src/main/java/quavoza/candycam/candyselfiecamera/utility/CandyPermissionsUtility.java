package quavoza.candycam.candyselfiecamera.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks the camera and storage permissions and asks for a missing one with request code 101
 * (camera) or 102 (storage); the answer reaches the activity's onRequestPermissionsResult.
 */
public class CandyPermissionsUtility {
    private static CandyPermissionsUtility instance;

    public static CandyPermissionsUtility getInstance() {
        if (instance == null) {
            instance = new CandyPermissionsUtility();
        }
        return instance;
    }

    public boolean hasCameraPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.CAMERA, 101);
    }

    public boolean hasStoragePermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
    }

    /**
     * Returns whether the permission is held; when it is not, asks for it and returns false.
     */
    private boolean hasPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
