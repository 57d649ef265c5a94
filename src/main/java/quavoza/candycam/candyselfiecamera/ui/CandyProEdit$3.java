package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryAdapter$ItemHolder;
import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryAdapter$OnItemClickListener;

/**
 * Stores the chosen category for later sticker clicks and swaps the panel for the strip.
 */
class CandyProEdit$3 implements CandyCategoryAdapter$OnItemClickListener {
    final CandyProEdit fragment;

    CandyProEdit$3(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

	@Override
	public void onItemClick(CandyCategoryAdapter$ItemHolder holder, int index) {
        fragment.categoryIndex = index;
        fragment.categoryRecycler.setVisibility(View.VISIBLE);
        fragment.categoryLayout.setVisibility(View.GONE);
    }
}
