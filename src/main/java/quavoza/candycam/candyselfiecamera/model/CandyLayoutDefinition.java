/*
 * Describes one collage layout: its canvas size, frame list, category id and image sources, with
 * its shape derived from width against height at construction. getBitmap decodes the overlay image
 * once and caches it, and getDrawable wraps that cached bitmap. applyLayoutSize fits the canvas
 * into a parent view, and recycle frees the cached images plus each frame's bitmaps and pending
 * loads. Cached images are transient, so a deserialized definition decodes again on first use.
 */
package quavoza.candycam.candyselfiecamera.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CandyLayoutDefinition implements Serializable {
    public List frames = new ArrayList();
    public List extraFrames = new ArrayList();
    public Float width;
    public Float height;
    public Integer layoutId;
    public Integer categoryId;
    public String thumbResId, imagePath;
    public LayoutShape shape;

    private transient Drawable cachedDrawable;
    private transient Bitmap cachedBitmap;
    String drawablePrefix = "drawable://";

    /**
     * The public constructor chains here and then sets imagePath and thumbResId. updateShape runs
     * here, so shape matches the size given.
     */
    private CandyLayoutDefinition(int id, ArrayList frames, float width, float height, int categoryId) {
        this.layoutId = id;
        this.frames = frames;
        this.width = width;
        this.height = height;
        this.categoryId = categoryId;
        updateShape();
    }

    public CandyLayoutDefinition(int id, ArrayList frames, String imagePath, String thumbResId, float width, float height, int categoryId) {
        this(id, frames, width, height, categoryId);
        this.imagePath = imagePath;
        this.thumbResId = thumbResId;
    }

    // Scales the origin size to fit inside the bounding box, keeping its aspect ratio.
    private Point fitSize(Point originSize, Point fittingBoundingBox) {
        // Width is tried first and height second. For an origin of 450x600 in a 300x300 box,
        // aspect is 0.75 and the height of 400 overflows, so height becomes 300 and width 225.
        // Results are truncated to whole pixels.
        float aspect = (float) originSize.x / originSize.y;
        float finalWidth = fittingBoundingBox.x;
        float finalHeight = fittingBoundingBox.x / aspect;
        if (finalHeight > fittingBoundingBox.y) {
            finalHeight = fittingBoundingBox.y;
            finalWidth = finalHeight * aspect;
        }

        return new Point((int) finalWidth, (int) finalHeight);
    }

    private void releaseBitmap() {
        if(cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Wraps the bitmap from getBitmap once and reuses it. While imagePath is null nothing is
     * cached, and each call returns null.
     */
    public Drawable getDrawable(Resources res) {
        if(cachedDrawable == null) {
            Bitmap bitmap = getBitmap(res);
            if(bitmap != null) {
                cachedDrawable = new BitmapDrawable(res, bitmap);
            }
        }

        return cachedDrawable;
    }

    /**
     * Compares width/height against 1: 450x450 is SQUARE, 600x450 (ratio 1.33) is LANDSCAPE and
     * 450x600 (0.75) is PORTRAIT. Call again after changing width or height.
     */
    public void updateShape() {
        if(width / height == 1.0F) {
            shape = LayoutShape.SQUARE;
        } else if(width / height > 1.0F) {
            shape = LayoutShape.LANDSCAPE;
        } else {
            shape = LayoutShape.PORTRAIT;
        }
    }

    /**
     * Resizes the view's existing layout params so that the layout's aspect ratio fits inside
     * parentSize; a null view is ignored.
     */
    public void applyLayoutSize(View view, Point parentSize) {
        if(view != null) {
            Point finalSize = fitSize(new Point(this.width.intValue(), this.height.intValue()), parentSize);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = finalSize.x;
            params.height = finalSize.y;
            view.setLayoutParams(params);
        }
    }

    /**
     * Only a digit-only thumbResId is used. It is parsed as a drawable resource id and passed to
     * Glide as the placeholder; other values leave the view untouched.
     */
    public void loadThumbnail(final ImageView imageView, final Context context, int thumbSize) {
        if(TextUtils.isDigitsOnly(thumbResId)) {
            Glide.with(context).load("").placeholder(Integer.parseInt(thumbResId)).into(imageView);
        }
    }

    /**
     * Decoding happens only until a call yields a non-null bitmap. A failed decode leaves
     * cachedBitmap null, so the next call tries again.
     */
    public Bitmap getBitmap(Resources res) {
        if(this.imagePath == null) {
            return null;
        }

        if(cachedBitmap == null) {
            // A digit-only imagePath is read as a resource id, any other as a file path. inScaled
            // false keeps the stored pixel size instead of density-scaling it.
            if(TextUtils.isDigitsOnly(imagePath)) {
                int resId = Integer.parseInt(imagePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                cachedBitmap = BitmapFactory.decodeResource(res, resId, options);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                cachedBitmap = BitmapFactory.decodeFile(imagePath, options);
            }
        }

        return cachedBitmap;
    }

    /**
     * The drawable is dropped after the bitmap is recycled because it wraps that same bitmap;
     * getDrawable then rebuilds both on next use.
     */
    public void recycle() {
        releaseBitmap();
        if(cachedDrawable != null) {
            cachedDrawable = null;
        }

        for(int i = 0; i < frames.size(); i++) {
            CandyFrame frame = (CandyFrame)frames.get(i);
            if(frame.bitmap != null && !frame.bitmap.isRecycled()) {
                frame.bitmap.recycle();
                frame.bitmap = null;
            }

            if(frame.previewBitmap != null && !frame.previewBitmap.isRecycled()) {
                frame.previewBitmap.recycle();
                frame.previewBitmap = null;
            }

            // cancel(true) allows a running load to be interrupted, and the field is cleared so
            // the frame no longer references the task.
            if(frame.loadTask != null) {
                frame.loadTask.cancel(true);
                frame.loadTask = null;
            }
        }
    }

    /**
     * Orientation of the canvas, as set by updateShape.
     */
    public enum LayoutShape {
        PORTRAIT,
        SQUARE,
        LANDSCAPE
    }
}
