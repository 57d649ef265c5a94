/*
 * Callback for taps on a category thumbnail, given the tapped holder and its position.
 */
package quavoza.candycam.candyselfiecamera.adapter;

public interface CandyCategoryAdapter$OnItemClickListener {
        void onItemClick(
                CandyCategoryAdapter$ItemHolder itemHolder, int position);
    }
