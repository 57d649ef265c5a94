/*
 * Sends MotionEvents into the editor's window through the decor view, so they go through the same
 * dispatch as real touches. Coordinates are given relative to a view and made window-absolute from
 * its location. The tests cover three gestures. A press and release on the photo must leave the
 * frame's own bitmap shown. A tap at a new sticker's top-left corner must empty stickerLayer. A
 * right fling over photo_container with the filter tool open must move selectedFilterIndex to 1.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.candycam.candyselfiecamera.CandyScreens.open;
import static quavoza.candycam.candyselfiecamera.CandyScreens.photo;
import static quavoza.candycam.candyselfiecamera.CandyScreens.shown;

/**
 * Touches on the editor's photo, sent through its window as a finger would: a press and release,
 * a sticker's delete handle and a swipe on the open filter tool.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyEditorTouchTest {

    /**
     * Sends one touch event to the window at x, y of the view.
     */
    private static void touch(CandyBaseActivity host, View view, int action, float x, float y, long time) {
        // getLocationInWindow gives the view's top-left in window pixels. Adding x and y turns a
        // view point into a window point, e.g. a view at 0,120 with x,y 10,10 gives 10,130.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Down time 0 for every event keeps DOWN, MOVE and UP in one gesture; time is each event's
        // own time, which velocity is measured from.
        MotionEvent event = MotionEvent.obtain(0, time, action, at[0] + x, at[1] + y, 0);
        host.getWindow().getDecorView().dispatchTouchEvent(event);
        // Events from obtain come from a pool, so each is recycled once dispatched.
        event.recycle();
    }

    @Test
    public void releaseAfterPressShowsThePhotoAgain() {
        CandyBaseActivity host = open(CandyProEdit.class, photo(60, 80, Color.WHITE));
        CandyProEdit edit = (CandyProEdit) shown(host);
        ImageView photo = (ImageView) host.findViewById(R.id.image_view);

        touch(host, photo, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(host, photo, MotionEvent.ACTION_UP, 10, 10, 50);

        // assertSame, not equals: after the release the drawable must hold the very bitmap in
        // edit.frame.
        assertSame(edit.frame.bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void tapOnStickerDeleteHandleRemovesSticker() throws Exception {
        CandyBaseActivity host = open(CandyProEdit.class, photo(60, 80, Color.WHITE));
        CandyProEdit edit = (CandyProEdit) shown(host);
        // The sticker tool is opened before a sticker is added, and the idle runs posted work
        // before the child count is read.
        host.findViewById(R.id.sticker_text).performClick();
        edit.addStickerFromAsset("0/a.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, edit.stickerLayer.getChildCount());

        // The new sticker sits centred at its own size; its delete handle is on its top-left corner.
        Bitmap sticker = BitmapFactory.decodeStream(host.getAssets().open("0/a.png"));
        // Centred placement puts the top-left at half the spare room, e.g. a 300 px wide layer and
        // a 100 px wide sticker give x = 100.
        float x = (edit.stickerLayer.getWidth() - sticker.getWidth()) / 2f;
        float y = (edit.stickerLayer.getHeight() - sticker.getHeight()) / 2f;
        touch(host, edit.stickerLayer, MotionEvent.ACTION_DOWN, x, y, 0);
        // DOWN and UP at the same point 50 ms apart make a tap rather than a drag.
        touch(host, edit.stickerLayer, MotionEvent.ACTION_UP, x, y, 50);

        assertEquals(0, edit.stickerLayer.getChildCount());
    }

    @Test
    public void swipeOnFilterToolMovesToNextFilter() {
        CandyBaseActivity host = open(CandyProEdit.class, photo(60, 80, Color.WHITE));
        CandyProEdit edit = (CandyProEdit) shown(host);
        host.findViewById(R.id.filter_text).performClick();
        View photo = host.findViewById(R.id.photo_container);

        // A fling to the right: 150 px in 100 ms.
        touch(host, photo, MotionEvent.ACTION_DOWN, 10, 50, 0);
        // The MOVE in between keeps the gesture continuous; 150 px over 0.1 s is 1500 px per
        // second.
        touch(host, photo, MotionEvent.ACTION_MOVE, 80, 50, 50);
        touch(host, photo, MotionEvent.ACTION_UP, 160, 50, 100);

        assertEquals(1, edit.selectedFilterIndex);
    }
}
