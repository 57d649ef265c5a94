package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;

import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.utility.CandyICallBack;

/**
 * Stores an async-loaded bitmap on its frame. A null result, or a null getActivity(), leaves the frame
 * unchanged.
 */
class CandyPhotoGridFrag$MyICallBack implements CandyICallBack {
    final CandyPhotoGridFrag fragment;
    final CandyFrame frame;

    CandyPhotoGridFrag$MyICallBack(CandyPhotoGridFrag photoGridFrag, CandyFrame candyFrame) {
        this.fragment = photoGridFrag;
        this.frame = candyFrame;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null && this.fragment.getActivity() != null) {
            this.frame.bitmap = (Bitmap) obj;
        }
    }
}
