/*
 * Runnable that calls saveImage on the CandyMainFrag it was built with.
 */
package quavoza.candycam.candyselfiecamera.ui;

class CandyMainFrag$MyRunnable implements Runnable {

    final CandyMainFrag fragment;

    CandyMainFrag$MyRunnable(CandyMainFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.saveImage();
    }
}
