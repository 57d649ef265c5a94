/*
 * Leaves the splash for the camera screen. It finishes the splash, so the back key does not return
 * to it.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.Intent;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;

class CandySplashPage$OpenCameraRunnable implements Runnable {
    final CandySplashPage page;

    CandySplashPage$OpenCameraRunnable(CandySplashPage splashPage) {
        this.page = splashPage;
    }

    @Override
    public void run() {
        this.page.startActivity(new Intent(this.page, CandyCameraActivity.class));
        // overridePendingTransition sets the animation for the startActivity just made, so it has
        // to follow that call.
        this.page.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        this.page.finish();
    }
}
