/*
 * Lists the colour filters; apply splits an ARGB pixel into red, green and blue bytes, changes
 * them per filter and rejoins them with the original alpha bits.
 */
package quavoza.candycam.magicfilter.filter.helper;

/**
 * The filters. Each one maps an ARGB pixel to a new colour; alpha is kept.
 */
public enum CandyMagicFilterType {
    NONE, GRAYSCALE, SEPIA, INVERT, WARM;

    /**
     * Returns the filtered colour of one ARGB pixel.
     */
    public int apply(int color) {
        int alpha = color & 0xff000000;
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        switch (this) {
            case GRAYSCALE:
                // The weights add up to 100, e.g. pure red 255 gives 255*30/100 = 76 on every
                // channel.
                r = g = b = (r * 30 + g * 59 + b * 11) / 100;
                break;
            case SEPIA:
                // The temporaries keep r and g unchanged until b is computed; sums can pass 255,
                // e.g. white gives 255*1351/1000 = 344, clamped to 255.
                int sr = Math.min(255, (r * 393 + g * 769 + b * 189) / 1000);
                int sg = Math.min(255, (r * 349 + g * 686 + b * 168) / 1000);
                b = Math.min(255, (r * 272 + g * 534 + b * 131) / 1000);
                r = sr;
                g = sg;
                break;
            case INVERT:
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
                break;
            case WARM:
                r = Math.min(255, r + 40);
                b = Math.max(0, b - 40);
                break;
            default:
                return color;
        }
        return alpha | (r << 16) | (g << 8) | b;
    }
}
