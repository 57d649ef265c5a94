/*
 * Runs on the UI thread for the timer and calls checkPermissionsAndProceed on the splash page.
 */
package quavoza.candycam.candyselfiecamera.ui;

class CandySplashPage$MyTimerTask$MyRunnable implements Runnable {
    final CandySplashPage$MyTimerTask task;

    CandySplashPage$MyTimerTask$MyRunnable(CandySplashPage$MyTimerTask myTimerTask) {
        this.task = myTimerTask;
    }

    @Override
    public void run() {
        this.task.page.checkPermissionsAndProceed();
    }
}
