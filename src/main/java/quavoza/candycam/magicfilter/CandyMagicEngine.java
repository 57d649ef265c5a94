package quavoza.candycam.magicfilter;

import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;
import quavoza.candycam.magicfilter.widget.MagicImageView;

/**
 * Drives the filters of one MagicImageView. The last engine built by CandyMagicEngine$Builder is
 * the one getInstance() returns.
 */
public class CandyMagicEngine {
    private static CandyMagicEngine instance;
    private final MagicImageView imageView;

    CandyMagicEngine(MagicImageView imageView) {
        this.imageView = imageView;
        instance = this;
    }

    public static CandyMagicEngine getInstance() {
        return instance;
    }

    /**
     * Records the type as the current one and has the view apply it.
     */
    public void setFilter(CandyMagicFilterType type) {
        CandyMagicFilterFactory.setCurrentFilterType(type);
        imageView.setFilter(type);
    }

    public void release() {
        imageView.release();
    }
}
