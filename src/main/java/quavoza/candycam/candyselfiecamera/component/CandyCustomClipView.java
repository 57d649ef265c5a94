package quavoza.candycam.candyselfiecamera.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import quavoza.candycam.candyselfiecamera.model.CandyFrame;

/**
 * Container of one collage frame's image. It clips its children to its own bounds, with corners
 * rounded by clipRadius pixels (0 gives square corners).
 */
public class CandyCustomClipView extends FrameLayout {
    /**
     * Corner radius of the clip in pixels. The collage sets it and then calls invalidate.
     */
    public int clipRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    /**
     * The frame is the one whose image this view holds; the clip needs only the view's own size.
     */
    public CandyCustomClipView(CandyFrame frame, Context context) {
        super(context);
    }

    /**
     * Draws the children inside a rounded rectangle of the view's size.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, clipRadius, clipRadius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
