/*
 * Handles a tap on a sticker in the open category's grid. It records the position, adds that
 * sticker from the assets to the photo, slides the category panel away and shows the category
 * strip again.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryListAdapter$ItemHolder;
import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryListAdapter$OnItemClickListener;

class CandyProEdit$CategoryClickListener$MyOnItemClickListener implements CandyCategoryListAdapter$OnItemClickListener {
    final CandyProEdit$CategoryClickListener categoryListener;

    CandyProEdit$CategoryClickListener$MyOnItemClickListener(CandyProEdit$CategoryClickListener listener) {
        this.categoryListener = listener;
    }

	@Override
	public void onItemClick(CandyCategoryListAdapter$ItemHolder holder, int position) {
        categoryListener.fragment.itemIndex = position;
        // The asset path is the category index, a slash, then the file name at itemIndex in that
        // category's list. For example, categoryIndex 2 and position 3 give "2/" followed by the
        // fourth name.
        CandyProEdit.addSticker(categoryListener.fragment, categoryListener.fragment.categoryIndex + "/" + ((ArrayList) ((App) categoryListener.fragment.getActivity().getApplication()).folderLists.get(categoryListener.fragment.categoryIndex)).get(categoryListener.fragment.itemIndex));
        CandyProEdit.slideOutView(categoryListener.fragment, categoryListener.fragment.categoryLayout);
        // The strip is shown again so the user can pick another category without closing the
        // sticker editor.
        categoryListener.fragment.categoryRecycler.setVisibility(View.VISIBLE);
    }
}
