/*
 * Applies a filter picked from the filter list or reached by swiping. It reloads the unfiltered
 * source into the filter view and sets the engine's filter. Then it either asks the view for a
 * rendered bitmap asynchronously or shows the source as it is. The outcome depends on
 * selectedFilterType, the type recorded when the filter tool opened.
 */
package quavoza.candycam.candyselfiecamera.ui;

import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter$onFilterChangeListener;
import quavoza.candycam.magicfilter.CandyMagicEngine;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

class CandyProEdit$FilterChangeListener implements CandyFilterAdapter$onFilterChangeListener {
    final CandyProEdit fragment;

    CandyProEdit$FilterChangeListener(CandyProEdit candyproedit) {
        this.fragment = candyproedit;
    }

	@Override
	public void onFilterChanged(CandyMagicFilterType filterType, int index) {
        // Picking the filter that is already current does nothing, so nothing is reloaded or
        // rendered.
        if (CandyMagicFilterFactory.getCurrentFilterType() == filterType) {
            return;
        }
        // flipped marks frame.bitmap as the committed edit, so that bitmap is filtered instead of
        // the decoded file.
        if (fragment.frame.flipped) {
            fragment.workingBitmap = fragment.frame.bitmap;
        } else {
            fragment.workingBitmap = fragment.imageUtility.decodeBitmap(fragment.frame.path, fragment.frame.zIndex, fragment.frame.rotation);
        }
        fragment.magicImageView.setImageBitmap(fragment.workingBitmap);
        CandyMagicEngine.getInstance().setFilter(filterType);
        // Only a type other than the one recorded at tool opening is rendered. Returning to the
        // recorded type shows the source bitmap directly and makes it filteredBitmap.
        if (fragment.selectedFilterType != filterType) {
            fragment.magicImageView.requestBitmap(new CandyProEdit$FilterChangeListener$MyICallBack(this, index));
        } else {
            fragment.filteredBitmap = fragment.workingBitmap;
            CandyProEdit.showBitmap(fragment, fragment.filteredBitmap);
        }
    }
}
