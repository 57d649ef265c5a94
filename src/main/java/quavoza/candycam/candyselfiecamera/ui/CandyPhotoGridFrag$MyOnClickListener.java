/*
 * Click listener set on the collage's whole center frame; it keeps the fragment, but its onClick
 * takes no action.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

class CandyPhotoGridFrag$MyOnClickListener implements View.OnClickListener {
    final CandyPhotoGridFrag fragment;

    CandyPhotoGridFrag$MyOnClickListener(CandyPhotoGridFrag photoGridFrag) {
        this.fragment = photoGridFrag;
    }

    @Override
    public void onClick(View view) {
    }
}
