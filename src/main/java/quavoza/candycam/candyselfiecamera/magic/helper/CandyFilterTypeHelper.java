package quavoza.candycam.candyselfiecamera.magic.helper;

import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

/**
 * The filter types in the order the filter lists show them, and their names.
 */
public class CandyFilterTypeHelper {
    public static final CandyMagicFilterType[] types = {
            CandyMagicFilterType.NONE, CandyMagicFilterType.GRAYSCALE, CandyMagicFilterType.SEPIA,
            CandyMagicFilterType.INVERT, CandyMagicFilterType.WARM};
    // The filter screen reads the same array under this name.
    public static final CandyMagicFilterType[] filterTypes = types;

    public static String getFilterName(CandyMagicFilterType type) {
        switch (type) {
            case GRAYSCALE:
                return "Mono";
            case SEPIA:
                return "Sepia";
            case INVERT:
                return "Invert";
            case WARM:
                return "Warm";
            default:
                return "Original";
        }
    }
}
