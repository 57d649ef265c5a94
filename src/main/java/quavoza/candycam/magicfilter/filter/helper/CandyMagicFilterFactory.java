package quavoza.candycam.magicfilter.filter.helper;

/**
 * Holds the filter type in use, shared by the engine and the screens.
 */
public class CandyMagicFilterFactory {
    private static CandyMagicFilterType currentFilterType = CandyMagicFilterType.NONE;

    public static CandyMagicFilterType getCurrentFilterType() {
        return currentFilterType;
    }

    public static void setCurrentFilterType(CandyMagicFilterType type) {
        currentFilterType = type;
    }

    /**
     * Starts with no filter, as reset does.
     */
    public static void init() {
        reset();
    }

    /**
     * Back to no filter.
     */
    public static void reset() {
        currentFilterType = CandyMagicFilterType.NONE;
    }
}
