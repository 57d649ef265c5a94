/*
 * One-shot layout listener that waits until the watched view has been measured, stores the usable
 * screen size in the fragment, and builds the collage from it. It unregisters itself first, so
 * each registration leads to one applyDefinition call.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class CandyPhotoGridFrag$MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CandyPhotoGridFrag fragment;
    final View view;

    CandyPhotoGridFrag$MyOnGlobalLayoutListener(CandyPhotoGridFrag photoGridFrag, View view) {
        this.fragment = photoGridFrag;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 on, and older devices use the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        int statusBarHeight = this.fragment.utilityMethods.getStatusBarHeight(this.fragment.getActivity());
        // The height leaves out the status bar, so a 1920 px tall view with a 75 px status bar
        // gives 1845.
        this.fragment.screenSize = new Point(this.view.getWidth(), this.view.getHeight() - statusBarHeight);

        // The first pass uses the layout chosen in onCreate. Later passes force a rebuild of the
        // current layout.
        if (this.fragment.layoutDefinition == null) {
            this.fragment.applyDefinition(this.fragment.initialDefinition, false);
        } else {
            this.fragment.applyDefinition(this.fragment.layoutDefinition, true);
        }
    }
}
