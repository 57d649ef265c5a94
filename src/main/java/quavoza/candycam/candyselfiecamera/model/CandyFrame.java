/*
 * Holds one photo slot of a layout: its position and size in layout units, display size,
 * selection, flip, rotation, stacking order and image source. The boxed geometry and strings are
 * serialized with the layouts file, while the bitmaps, load task and view are transient and come
 * back null after deserialization.
 */
package quavoza.candycam.candyselfiecamera.model;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.Serializable;

public class CandyFrame implements Serializable {
    public Float posX;
    public Float posY;
    public Float width;
    public Float height;
    public Float displayWidth;
    public Float displayHeight;
    public Boolean selected;
    public String tag, label;

    /**
     * These bitmap fields hold decoded images in memory; CandyLayoutDefinition.recycle frees
     * bitmap and previewBitmap, and it cancels loadTask.
     */
    public transient Bitmap bitmap;
    public transient Bitmap cachedBitmap;
    public transient Bitmap previewBitmap;
    public transient AsyncTask loadTask;

    public boolean flipped;
    public int zIndex;
    public int rotation;
    public String path;
    public transient ImageView imageView;
    public int resId;

    public CandyFrame(float posX, float posY, float width, float height, float displayWidth, float displayHeight,
                      boolean selected, String tag, String label) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.selected = selected;
        this.tag = tag;
        this.label = label;
    }

    /**
     * Used for the built-in grid slots: display size equals slot size, the slot starts unselected
     * with no tag or label, and resId is set afterwards.
     */
    public CandyFrame(float posX, float posY, float width, float height, int resId) {
        this(posX, posY, width, height, false, null, null);
        this.resId = resId;
    }

    public CandyFrame(float posX, float posY, float width, float height,
                      boolean selected, String tag) {
        this(posX, posY, width, height, width, height, selected, tag, null);
    }

    public CandyFrame(float posX, float posY, float width, float height, boolean selected, String tag,
                      String label) {
        this(posX, posY, width, height, width, height, selected, tag, label);
    }

    /**
     * Copies position, size, selection, tag, flip, rotation, z-order and path. The bitmap is
     * duplicated only when it is present and not recycled, and cachedBitmap then points at that
     * same copy.
     */
    public CandyFrame(CandyFrame frame) {
        posX = frame.posX;
        posY = frame.posY;
        width = frame.width;
        height = frame.height;
        selected = frame.selected;
        tag = frame.tag;
        flipped = frame.flipped;
        zIndex = frame.zIndex;
        rotation = frame.rotation;
        path = frame.path;

        if(frame.bitmap != null && !frame.bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(frame.bitmap);
            cachedBitmap = bitmap;
        }
    }

    public void bindSource(String path, ImageView imageView) {
        this.path = path;
        this.imageView = imageView;
    }
}
