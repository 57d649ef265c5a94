package quavoza.candycam.candyselfiecamera.magic.adapter;

import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

/**
 * Told the type and position of the filter item tapped.
 */
public interface CandyFilterAdapter$onFilterChangeListener {
    void onFilterChanged(CandyMagicFilterType type, int position);
}
