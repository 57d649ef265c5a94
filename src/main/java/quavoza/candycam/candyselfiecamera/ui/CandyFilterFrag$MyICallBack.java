/*
 * Receives the filtered bitmap from MagicImageView.getResultBitmap and stores it on the fragment's
 * frame. It then posts the finishing runnable with runOnUiThread, so the activity calls run on the
 * main thread whichever thread delivers the result.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;

import quavoza.candycam.magicfilter.utils.CandyICallBack;

class CandyFilterFrag$MyICallBack implements CandyICallBack {
    final CandyFilterFrag fragment;

    CandyFilterFrag$MyICallBack(CandyFilterFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object bitmap) {
        fragment.frame.bitmap = (Bitmap) bitmap;
        fragment.getActivity().runOnUiThread(new CandyFilterFrag$MyICallBack$MyRunnable(this));
    }
}
