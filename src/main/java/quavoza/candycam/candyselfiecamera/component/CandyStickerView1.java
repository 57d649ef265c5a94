package quavoza.candycam.candyselfiecamera.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker, drawn through a matrix inside a view that fills the sticker layer. It starts
 * centred at its own size. The user drags it by its body, and scales and rotates it by the handle
 * at its bottom-right corner. In edit mode it draws a frame, the delete handle at its top-left
 * corner and the scale handle; outside edit mode it draws only the sticker.
 */
public class CandyStickerView1 extends View {
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_SCALE = 2;
    private final Matrix matrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path framePath = new Path();
    // Sticker corners, then its centre, in view coordinates after mapCorners.
    private final float[] points = new float[10];
    private final float handleRadius;
    private Drawable drawable;
    private boolean inEdit;
    private CandyStickerView1$OperationListener listener;
    private int mode;
    private float lastX, lastY, startDistance, startAngle;

    public CandyStickerView1(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        invalidate();
    }

    /**
     * Shows or hides the frame and the handles.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(CandyStickerView1$OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Centres the sticker the first time the view gets its size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && drawable != null) {
            matrix.setTranslate((w - drawable.getIntrinsicWidth()) / 2f, (h - drawable.getIntrinsicHeight()) / 2f);
        }
    }

    /**
     * Maps the drawable's corners (top-left, top-right, bottom-right, bottom-left) and its centre
     * into points.
     */
    private void mapCorners() {
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        int saved = canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(saved);
        if (!inEdit) {
            return;
        }
        mapCorners();
        framePath.reset();
        framePath.moveTo(points[0], points[1]);
        for (int i = 2; i < 8; i += 2) {
            framePath.lineTo(points[i], points[i + 1]);
        }
        framePath.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawPath(framePath, paint);
        // Delete handle: a red disc with a white cross.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(points[0], points[1], handleRadius, paint);
        paint.setColor(Color.WHITE);
        float c = handleRadius / 2;
        canvas.drawLine(points[0] - c, points[1] - c, points[0] + c, points[1] + c, paint);
        canvas.drawLine(points[0] - c, points[1] + c, points[0] + c, points[1] - c, paint);
        // Scale and rotate handle: a white disc with a blue ring.
        canvas.drawCircle(points[4], points[5], handleRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(points[4], points[5], c, paint);
    }

    private boolean onHandle(float x, float y, int index) {
        return Math.hypot(x - points[index], y - points[index + 1]) <= handleRadius;
    }

    /**
     * Whether the point falls on the sticker's body, tested in the drawable's own coordinates.
     */
    private boolean onBody(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= drawable.getIntrinsicWidth() && p[1] <= drawable.getIntrinsicHeight();
    }

    /**
     * A touch that lands on neither the sticker nor a shown handle returns false, so it reaches
     * the stickers and views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawable == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mapCorners();
                if (inEdit && onHandle(x, y, 0)) {
                    mode = MODE_NONE;
                    listener.onDeleteClick();
                } else if (inEdit && onHandle(x, y, 4)) {
                    mode = MODE_SCALE;
                    startMatrix.set(matrix);
                    startDistance = (float) Math.hypot(x - points[8], y - points[9]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
                } else if (onBody(x, y)) {
                    if (!inEdit) {
                        listener.onEdit(this);
                    }
                    listener.onTop(this);
                    mode = MODE_DRAG;
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE && startDistance > 0) {
                    // Scale and rotation follow the handle around the sticker's centre.
                    float scale = (float) Math.hypot(x - points[8], y - points[9]) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, points[8], points[9]);
                    matrix.postRotate(angle - startAngle, points[8], points[9]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }
}
