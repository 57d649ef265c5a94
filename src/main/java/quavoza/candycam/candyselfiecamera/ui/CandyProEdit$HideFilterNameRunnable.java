/*
 * Hides the editor fragment's filter name label with GONE, so the label also stops taking up
 * layout space.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

class CandyProEdit$HideFilterNameRunnable implements Runnable {
    final CandyProEdit fragment;

    CandyProEdit$HideFilterNameRunnable(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

    @Override
	public void run() {
        fragment.filterNameLabel.setVisibility(View.GONE);
    }
}
