/*
 * Tap handler for each non-selected frame's image: it makes the tapped frame the fragment's
 * selected frame, then opens the camera prompt.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

import quavoza.candycam.candyselfiecamera.model.CandyFrame;

class CandyPhotoGridFrag$MyOnClickListener1 implements View.OnClickListener {
    final CandyPhotoGridFrag fragment;
    final CandyFrame frame;

    CandyPhotoGridFrag$MyOnClickListener1(CandyPhotoGridFrag photoGridFrag, CandyFrame candyFrame) {
        this.fragment = photoGridFrag;
        this.frame = candyFrame;
    }

    @Override
    public void onClick(View view) {
        // This must come before the prompt, because setFramePath and setFrameBitmap write into
        // selectedFrame when a new image comes back.
        this.fragment.selectedFrame = this.frame;
        CandyPhotoGridFrag.promptForCamera(this.fragment);
    }
}
