/*
 * Runnable that, when run, shows the fragment's filteredBitmap, makes the callback's index the
 * selected filter, scrolls the filter list to it and shows that filter's name.
 */
package quavoza.candycam.candyselfiecamera.ui;

class CandyProEdit$FilterChangeListener$MyICallBack$MyRunnable1 implements Runnable {
    final CandyProEdit$FilterChangeListener$MyICallBack callBack;

    CandyProEdit$FilterChangeListener$MyICallBack$MyRunnable1(CandyProEdit$FilterChangeListener$MyICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
	public void run() {
        CandyProEdit.showBitmap(callBack.listener.fragment, callBack.listener.fragment.filteredBitmap);
        // Stored first, because the scroll and the name display below both read
        // selectedFilterIndex back.
        callBack.listener.fragment.selectedFilterIndex = callBack.index;
        callBack.listener.fragment.filterRecycler.scrollToPosition(callBack.listener.fragment.selectedFilterIndex);
        CandyProEdit.showFilterName(callBack.listener.fragment, callBack.listener.fragment.selectedFilterIndex);
    }
}
