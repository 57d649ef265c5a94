package quavoza.candycam.candyselfiecamera.ui;

import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.utility.CandyICallBack;

/**
 * Layout strip callback: applies the tapped layout, which the strip hands on as the item itself.
 */
class CandyPhotoGridFrag$MyICallBack1 implements CandyICallBack {
    final CandyPhotoGridFrag fragment;

    CandyPhotoGridFrag$MyICallBack1(CandyPhotoGridFrag photoGridFrag) {
        this.fragment = photoGridFrag;
    }

    @Override
    public void onResult(Object obj) {
        this.fragment.applyDefinition((CandyLayoutDefinition) obj, false);
    }
}
