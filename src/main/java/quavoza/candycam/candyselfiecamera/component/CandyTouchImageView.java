package quavoza.candycam.candyselfiecamera.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Collage frame image that the user pans with one finger and zooms with two. The image starts
 * centred and covering the view. A touch that neither moves nor zooms is a tap and goes to the
 * OnClickListener.
 */
public class CandyTouchImageView extends ImageView {
    private final Matrix imageMatrix = new Matrix();
    private final PointF down = new PointF();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    // True once the touch has moved past the slop or used a second finger, so it is no tap.
    private boolean moved;

    public CandyTouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to cover the view and centres it. Does nothing until both have a size.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The field is still null while ImageView's constructor runs.
        if (imageMatrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float scale = Math.max((float) getWidth() / dw, (float) getHeight() / dh);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down.set(event.getX(), event.getY());
                last.set(down);
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Panning goes on from the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stay), event.getY(stay));
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - down.x, event.getY() - down.y) > touchSlop) {
                    moved = true;
                }
                if (moved && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
