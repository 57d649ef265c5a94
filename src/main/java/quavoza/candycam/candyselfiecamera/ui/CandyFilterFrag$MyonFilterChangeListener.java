/*
 * Passes filter choices from the filter strip to the shared CandyMagicEngine. It switches the
 * filter only when the chosen type differs from the type CandyMagicFilterFactory reports as
 * current, so tapping the active filter again sends nothing to the engine.
 */
package quavoza.candycam.candyselfiecamera.ui;

import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter$onFilterChangeListener;
import quavoza.candycam.magicfilter.CandyMagicEngine;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

class CandyFilterFrag$MyonFilterChangeListener implements CandyFilterAdapter$onFilterChangeListener {
    final CandyFilterFrag fragment;

    CandyFilterFrag$MyonFilterChangeListener(CandyFilterFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged(CandyMagicFilterType candyMagicFilterType, int pos) {
        if (CandyMagicFilterFactory.getCurrentFilterType() != candyMagicFilterType)

            CandyMagicEngine.getInstance().setFilter(candyMagicFilterType);
    }
}
