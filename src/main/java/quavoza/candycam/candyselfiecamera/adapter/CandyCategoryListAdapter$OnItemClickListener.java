/*
 * Callback for taps on an asset-loaded category cell, given its holder and position.
 */
package quavoza.candycam.candyselfiecamera.adapter;

public interface CandyCategoryListAdapter$OnItemClickListener {
        void onItemClick(CandyCategoryListAdapter$ItemHolder itemHolder, int position);
    }
