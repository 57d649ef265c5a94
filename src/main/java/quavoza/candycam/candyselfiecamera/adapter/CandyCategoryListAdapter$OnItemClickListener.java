package quavoza.candycam.candyselfiecamera.adapter;

/**
 * Called with the clicked holder and the position it passes. Register it through
 * setOnItemClickListener.
 */
public abstract interface CandyCategoryListAdapter$OnItemClickListener {
        public abstract void onItemClick(CandyCategoryListAdapter$ItemHolder itemHolder, int position);
    }
