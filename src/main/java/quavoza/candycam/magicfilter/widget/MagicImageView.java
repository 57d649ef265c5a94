package quavoza.candycam.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;
import quavoza.candycam.magicfilter.utils.CandyICallBack;

/**
 * Stands in for the GPU renderer of the filters, as OpenGL cannot run here: a plain ImageView that
 * computes the current filter per pixel on the CPU from the bitmap given to setImageBitmap, and
 * shows the result.
 */
public class MagicImageView extends ImageView {
    private CandyMagicFilterType filterType = CandyMagicFilterType.NONE;
    private Bitmap source;
    private Bitmap filtered;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        applyFilter();
    }

    public void setFilter(CandyMagicFilterType type) {
        filterType = type;
        applyFilter();
    }

    /**
     * Back to the unfiltered image.
     */
    public void reset() {
        setFilter(CandyMagicFilterType.NONE);
    }

    /**
     * Filters a copy of the source, so the given bitmap is never changed.
     */
    private void applyFilter() {
        filtered = null;
        if (source != null) {
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = filterType.apply(pixels[i]);
            }
            filtered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filtered.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        super.setImageBitmap(filtered);
    }

    public Bitmap getBitmap() {
        return filtered;
    }

    /**
     * Hands the filtered bitmap to the callback on a new thread, as the GPU renderer would.
     */
    public void requestBitmap(final CandyICallBack callBack) {
        final Bitmap result = filtered;
        new Thread(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(result);
            }
        }).start();
    }

    public void getResultBitmap(CandyICallBack callBack) {
        requestBitmap(callBack);
    }

    public void release() {
        source = null;
        filtered = null;
        super.setImageBitmap(null);
    }
}
