package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryAdapter$ItemHolder;
import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryListAdapter;
import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryAdapter$OnItemClickListener;

/**
 * Stores the chosen category for later sticker clicks, lists that category's stickers and slides
 * the category panel in.
 */
class CandyProEdit$CategoryClickListener implements CandyCategoryAdapter$OnItemClickListener {
    final CandyProEdit fragment;

    CandyProEdit$CategoryClickListener(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

	@Override
	public void onItemClick(CandyCategoryAdapter$ItemHolder holder, int index) {
        fragment.categoryIndex = index;
        fragment.categoryRecycler.setVisibility(View.VISIBLE);
        fragment.categoryLayout.setVisibility(View.GONE);
        // The stickers of category i are the files of asset folder "i".
        CandyCategoryListAdapter stickerAdapter = new CandyCategoryListAdapter(fragment.getActivity(),
                (ArrayList) ((App) fragment.getActivity().getApplication()).folderLists.get(index), String.valueOf(index));
        stickerAdapter.setOnItemClickListener(new CandyProEdit$CategoryClickListener$MyOnItemClickListener(this));
        fragment.stickerGridRecycler.setAdapter(stickerAdapter);
        CandyProEdit.slideInView(fragment, fragment.categoryLayout);
    }
}
