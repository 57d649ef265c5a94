/*
 * Closes the splash with the left slide animation; it is posted three seconds after a refused
 * permission result.
 */
package quavoza.candycam.candyselfiecamera.ui;

import quavoza.candycam.candyselfiecamera.R;

class CandySplashPage$MyRunnable1 implements Runnable {
    final CandySplashPage page;

    CandySplashPage$MyRunnable1(CandySplashPage splashPage) {
        this.page = splashPage;
    }

    @Override
    public void run() {
        this.page.finish();
        this.page.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
