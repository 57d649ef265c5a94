package quavoza.candycam.candyselfiecamera.component;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in Java on its pixels with a box blur, run once across and once down.
 */
public class CandyBlurBuilder {
    /**
     * Half the box width: each pass averages 2 * RADIUS + 1 pixels.
     */
    private static final int RADIUS = 8;

    /**
     * Returns a new mutable ARGB_8888 bitmap of the image's size; the image is left as it was.
     * The context is not needed for the blur in Java.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = boxPass(boxPass(pixels, width, height, true), width, height, false);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * Averages each channel of every pixel with its neighbours along one axis. Neighbours outside
     * the image are left out of the average, so the edges keep their colour.
     */
    private static int[] boxPass(int[] src, int width, int height, boolean horizontal) {
        int[] out = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int sx = horizontal ? x + k : x;
                    int sy = horizontal ? y : y + k;
                    if (sx < 0 || sy < 0 || sx >= width || sy >= height) {
                        continue;
                    }
                    int c = src[sy * width + sx];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
