package quavoza.candycam.candyselfiecamera.ui;

/**
 * Runs on the UI thread once a filtered bitmap is ready.
 */
class CandyProEdit$1$MyICallBack$MyRunnable1 implements Runnable {
    final CandyProEdit$1$MyICallBack callBack;

    CandyProEdit$1$MyICallBack$MyRunnable1(CandyProEdit$1$MyICallBack back) {
        this.callBack = back;
    }

    @Override
	public void run() {
        CandyProEdit.access$1800(callBack.listener.fragment, callBack.listener.fragment.filteredBitmap);
        // The index is stored before the two calls below read it.
        callBack.listener.fragment.selectedFilterIndex = callBack.index;
        callBack.listener.fragment.filterRecycler.scrollToPosition(callBack.listener.fragment.selectedFilterIndex);
        CandyProEdit.access$2300(callBack.listener.fragment, callBack.listener.fragment.selectedFilterIndex);
    }
}
