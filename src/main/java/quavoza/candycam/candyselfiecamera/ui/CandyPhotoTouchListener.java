package quavoza.candycam.candyselfiecamera.ui;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns the touches on a view into gestures: start, tap, long press, drag and end of one finger,
 * a fast horizontal fling as a swipe left or right, and zoom and rotation of two fingers.
 */
public abstract class CandyPhotoTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler();
    private final int touchSlop;
    private final int minFlingVelocity;
    private final PointF start = new PointF();
    private long startTime;
    // moved: past the slop; twoFingers: a second finger came down; longPressed: the long press fired.
    private boolean moved, twoFingers, longPressed;
    private float startSpan, startAngle;
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            onLongPress(new PointF(start.x, start.y));
        }
    };

    public CandyPhotoTouchListener(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public abstract void onTouchStart(PointF point);

    public abstract void onTouchTap(PointF point);

    public abstract void onLongPress(PointF point);

    public abstract void onTouchDrag(PointF point);

    public abstract void onTouchEnd(PointF point);

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    /**
     * factor is the distance between the two fingers over that distance when the second came down.
     */
    public abstract void onZoom(float factor);

    /**
     * rotation is in degrees, turned since the second finger came down.
     */
    public abstract void onRotation(float rotation);

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start.set(point);
                startTime = event.getEventTime();
                moved = twoFingers = longPressed = false;
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                onTouchStart(point);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    handler.removeCallbacks(longPressRunnable);
                    twoFingers = true;
                    startSpan = span(event);
                    startAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers) {
                    if (event.getPointerCount() >= 2 && startSpan > 0) {
                        onZoom(span(event) / startSpan);
                        onRotation(angle(event) - startAngle);
                    }
                } else {
                    if (!moved && Math.hypot(point.x - start.x, point.y - start.y) > touchSlop) {
                        moved = true;
                        handler.removeCallbacks(longPressRunnable);
                    }
                    if (moved) {
                        onTouchDrag(point);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                float dx = point.x - start.x;
                float dy = point.y - start.y;
                long time = Math.max(1, event.getEventTime() - startTime);
                if (!twoFingers && !moved && !longPressed) {
                    onTouchTap(point);
                } else if (!twoFingers && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && Math.abs(dx) * 1000 / time >= minFlingVelocity) {
                    // A fling to the right is a swipe right.
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                }
                onTouchEnd(point);
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                break;
            default:
                break;
        }
        return true;
    }
}
