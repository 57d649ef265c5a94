package quavoza.candycam.candyselfiecamera.ui;

class CandyProEdit$HideFilterNameRunnable implements Runnable {
    final CandyProEdit fragment;

    CandyProEdit$HideFilterNameRunnable(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

    @Override
	public void run() {
        // 8 is View.GONE; this hides the filter name label.
        fragment.filterNameLabel.setVisibility(8);
    }
}
