/*
 * Receives the bitmap the filter view renders for a chosen filter, stores it as filteredBitmap,
 * and passes the display step to the UI thread through runOnUiThread.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;

import quavoza.candycam.magicfilter.utils.CandyICallBack;

class CandyProEdit$FilterChangeListener$MyICallBack implements CandyICallBack {
    final CandyProEdit$FilterChangeListener listener;

    final int index;

    CandyProEdit$FilterChangeListener$MyICallBack(CandyProEdit$FilterChangeListener filterListener, int i) {
        listener = filterListener;
        index = i;
    }

	@Override
	public void onResult(Object result) {
        listener.fragment.filteredBitmap = (Bitmap) result;
        listener.fragment.getActivity().runOnUiThread(new CandyProEdit$FilterChangeListener$MyICallBack$MyRunnable1(this));
    }
}
