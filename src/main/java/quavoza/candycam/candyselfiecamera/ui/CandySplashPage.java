/*
 * Splash screen that opens the camera screen three seconds after a check finds both camera and
 * storage permission granted. onResume runs the check, and a 3-second Timer runs it again on the
 * UI thread. canNavigate lets only the first call act. Results for requests 101 and 102 either
 * close the splash after 3 seconds or post a follow-up once both permissions are held. onPause
 * cancels the timer, and onDestroy drops every pending post.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.Timer;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;
import quavoza.candycam.candyselfiecamera.utility.CandyPermissionsUtility;

public class CandySplashPage extends CandyBaseActivity  {

    /**
     * canNavigate starts true; the first checkPermissionsAndProceed sets it to false, so later
     * calls do nothing.
     */
    boolean timedOut = false, canNavigate = true;

    private Timer timer;
    // Holds the delayed navigations, so that they are dropped when the splash goes away.
    private Handler handler = new Handler();
    SharedPreferences prefs;
    /**
     * Read from the "locked" preference, false when the key is absent.
     */
    Boolean lock = false;
    View root;

    /**
     * Acts once per splash instance, and only navigates when both permissions are already held.
     * The 3000 ms delay keeps the splash on screen before the switch.
     */
    final void checkPermissionsAndProceed() {
        if (canNavigate) {

            canNavigate = false;

            if (CandyPermissionsUtility.getInstance().hasCameraPermission(this) && CandyPermissionsUtility.getInstance().hasStoragePermission(this)) {
                handler.postDelayed(new CandySplashPage$OpenCameraRunnable(this), 3000);

            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Stored in a static field, so the name is shared across the process.
        CandyImageUtility.appName  = getResources().getString(R.string.app_name);

        setContentView(R.layout.activity_splash_page);

        root = findViewById(R.id.root);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        lock = prefs.getBoolean("locked", false);

        timer = new Timer();
        timer.schedule(new CandySplashPage$MyTimerTask(this), 3000);
    }

    @Override
    public void onPause() {

        // A cancelled Timer cannot take new tasks, so the timer path runs at most once per
        // onCreate.
        timer.cancel();
        timedOut = true;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 101:
            case 102:
                // An empty result, or a first result other than PERMISSION_GRANTED, counts as
                // refused, and the screen closes 3 seconds later.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(root, "Provide Camera and Storage Permission first to proceed!", Snackbar.LENGTH_SHORT).show();


                    handler.postDelayed(new CandySplashPage$MyRunnable1(this), 3000);
                    break;
                }
                // A grant still needs both checks to pass; with only one permission held, the
                // splash just waits.
                if (CandyPermissionsUtility.getInstance().hasCameraPermission(this) && CandyPermissionsUtility.getInstance().hasStoragePermission(this)) {
                    handler.postDelayed(new CandySplashPage$PermissionGrantedRunnable(this), 3000);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        checkPermissionsAndProceed();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler, not just one of
        // them.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
