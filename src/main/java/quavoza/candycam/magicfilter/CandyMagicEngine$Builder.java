package quavoza.candycam.magicfilter;

import quavoza.candycam.magicfilter.widget.MagicImageView;

/**
 * Makes the engine for a view; it becomes the one CandyMagicEngine.getInstance() returns.
 */
public class CandyMagicEngine$Builder {
    public CandyMagicEngine build(MagicImageView imageView) {
        return new CandyMagicEngine(imageView);
    }
}
