package quavoza.candycam.candyselfiecamera.ui;

class CandyProEdit$2 implements Runnable {
    final CandyProEdit fragment;

    CandyProEdit$2(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

    @Override
	public void run() {
        // 8 is View.GONE; this hides the filter name label.
        fragment.filterNameLabel.setVisibility(8);
    }
}
