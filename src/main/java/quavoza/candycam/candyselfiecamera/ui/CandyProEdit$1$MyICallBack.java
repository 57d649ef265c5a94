package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;

import quavoza.candycam.magicfilter.utils.CandyICallBack;

/**
 * Receives the bitmap rendered by the GPU view for the filter at index.
 */
class CandyProEdit$1$MyICallBack implements CandyICallBack {
    final CandyProEdit$1 listener;

    final int index;

    CandyProEdit$1$MyICallBack(CandyProEdit$1 filterListener, int i) {
        listener = filterListener;
        index = i;
    }

	@Override
	public void onResult(Object result) {
        // Stored before posting so the UI runnable reads the new bitmap. result must be a Bitmap.
        listener.fragment.filteredBitmap = (Bitmap) result;
        listener.fragment.getActivity().runOnUiThread(new CandyProEdit$1$MyICallBack$MyRunnable1(this));
    }
}
