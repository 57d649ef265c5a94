/*
 * Runs on the Timer's background thread: it marks the splash as timed out, then posts the
 * permission check to the UI thread.
 */
package quavoza.candycam.candyselfiecamera.ui;

import java.util.TimerTask;

class CandySplashPage$MyTimerTask extends TimerTask {
    final CandySplashPage page;

    CandySplashPage$MyTimerTask(CandySplashPage splashPage) {
        this.page = splashPage;
    }

    @Override
    public void run() {
        this.page.timedOut = true;

        this.page.runOnUiThread(new CandySplashPage$MyTimerTask$MyRunnable(this));
    }
}
