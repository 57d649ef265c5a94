package quavoza.candycam.candyselfiecamera.adapter;

/**
 * Receives the clicked holder and the position that the holder passes.
 */
public abstract interface CandyRecyclerViewAdapter$OnItemClickListener {
        public abstract void onItemClick(CandyRecyclerViewAdapter$ItemHolder itemHolder, int position);
    }
