/*
 * Callback for taps on a strip cell, given its holder and position.
 */
package quavoza.candycam.candyselfiecamera.adapter;

public interface CandyRecyclerViewAdapter$OnItemClickListener {
        void onItemClick(CandyRecyclerViewAdapter$ItemHolder itemHolder, int position);
    }
