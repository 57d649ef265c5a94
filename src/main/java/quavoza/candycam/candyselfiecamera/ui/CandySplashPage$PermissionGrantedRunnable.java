/*
 * Leaves the splash for the camera screen, setting the slide animation right after launching it
 * and then finishing the splash.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.Intent;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;

/**
 * Same navigation as CandySplashPage$OpenCameraRunnable, used after a permission request succeeds.
 */
class CandySplashPage$PermissionGrantedRunnable implements Runnable {
    final CandySplashPage page;

    CandySplashPage$PermissionGrantedRunnable(CandySplashPage splashPage) {
        this.page = splashPage;
    }

    @Override
    public void run() {
        this.page.startActivity(new Intent(this.page, CandyCameraActivity.class));
        // Must come right after startActivity; called later it would not apply to this launch.
        this.page.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Finishing removes the splash from the back stack.
        this.page.finish();
    }
}
