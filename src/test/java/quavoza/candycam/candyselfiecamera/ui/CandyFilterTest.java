/*
 * Runs the editor's filter and adjust tools, its exit, and CandyFilterFrag, each opened inside
 * CandyBaseActivity through CandyScreens. Filtering is rendered off the main thread. So each tap
 * is followed by settle, which is a real 300 ms sleep and then a main looper idle: the result
 * lands and the posted update runs. Each test picks list position INVERT and compares the pixel at
 * 5,5 before and after apply, back or exit. The filter screen test passes its frame in through the
 * static CandyBaseActivity.currentFrame and reads the result back from the same field.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import quavoza.candycam.candyselfiecamera.CandyScreens;
import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter and adjust tools of the editor, its exit, and the filter screen, each hosted as the
 * app hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyFilterTest {
    // Position of INVERT in the lists, a filter that changes every pixel.
    private static final int INVERT = 3;

    /**
     * A 40 by 30 photo in one colour with red 200, so that inversion moves red far enough to see
     * through JPEG loss.
     */
    private static String writeJpeg() {
        return CandyScreens.photo(40, 30, Color.rgb(200, 120, 40));
    }

    /**
     * Taps a list item, then lets the render thread deliver and the main looper run its post.
     */
    private static void tapFilter(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null when position 3 has no bound view, and the
        // click would then throw.
        list.findViewHolderForAdapterPosition(INVERT).itemView.performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        // A real sleep, since idling the looper does not advance another thread; 300 ms is the
        // margin the render gets.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the editor on a photo as the collage does, and opens its filter tool.
     */
    private static CandyProEdit openFilterTool() throws InterruptedException {
        CandyBaseActivity activity = CandyScreens.open(CandyProEdit.class, writeJpeg());
        activity.findViewById(R.id.filter_text).performClick();
        // Runs the work posted by the tool button before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (CandyProEdit) CandyScreens.shown(activity);
    }

    @Test
    public void editorAppliesPickedFilterToPhoto() throws InterruptedException {
        CandyProEdit edit = openFilterTool();
        int before = edit.frame.bitmap.getPixel(5, 5);

        tapFilter(edit.getActivity(), R.id.filter_recycler);
        // The filtered pixel is only read after handleBackOrSave, which is where the change
        // reaches frame.bitmap.
        edit.handleBackOrSave();

        assertNotEquals(before, edit.frame.bitmap.getPixel(5, 5));
    }

    @Test
    public void editorIgnoresRepickOfActiveFilter() throws InterruptedException {
        CandyProEdit edit = openFilterTool();
        tapFilter(edit.getActivity(), R.id.filter_recycler);
        // Held to compare by identity: picking the active filter again must not replace the
        // filtered bitmap.
        Bitmap shown = edit.filteredBitmap;

        tapFilter(edit.getActivity(), R.id.filter_recycler);

        assertSame(shown, edit.filteredBitmap);
    }

    @Test
    public void backWithFilterToolOpenUndoesIt() throws InterruptedException {
        CandyProEdit edit = openFilterTool();
        int before = edit.frame.bitmap.getPixel(5, 5);
        tapFilter(edit.getActivity(), R.id.filter_recycler);

        // Back goes through the activity, as the device key would, while the tool is still open.
        edit.getActivity().onBackPressed();

        assertEquals(View.GONE, edit.filterRecycler.getVisibility());
        // The global current filter type must also be back at NONE, not only the photo's pixel.
        assertEquals(CandyMagicFilterType.NONE, CandyMagicFilterFactory.getCurrentFilterType());
        assertEquals(before, edit.frame.bitmap.getPixel(5, 5));
    }

    @Test
    public void adjustAppliesTheFilterViewsImage() throws InterruptedException {
        CandyProEdit edit = (CandyProEdit) CandyScreens.shown(CandyScreens.open(CandyProEdit.class, writeJpeg()));
        // Opening adjust renders too, so this also waits with settle.
        edit.getActivity().findViewById(R.id.adjust_text).performClick();
        settle();

        edit.handleBackOrSave();

        // Saving from adjust hands over the filter view's own bitmap object, marks the frame
        // flipped and hides the effect panel.
        assertSame(edit.magicImageView.getBitmap(), edit.frame.bitmap);
        assertTrue(edit.frame.flipped);
        assertEquals(View.GONE, edit.effectPanel.getVisibility());
    }

    @Test
    public void exitFreesThePhotoAndCloses() {
        CandyProEdit edit = (CandyProEdit) CandyScreens.shown(CandyScreens.open(CandyProEdit.class, writeJpeg()));
        edit.getActivity().onBackPressed();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the exit dialog's positive button before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(edit.getActivity().isFinishing());
        // Leaving clears the frame's bitmap to null.
        assertNull(edit.frame.bitmap);
    }

    @Test
    public void filterScreenReturnsFilteredFrame() throws InterruptedException {
        CandyFrame frame = new CandyFrame(0, 0, 40, 30, false, null);
        frame.path = writeJpeg();
        frame.zIndex = 40;
        frame.rotation = 30;
        CandyBaseActivity.currentFrame = frame;
        CandyBaseActivity activity = CandyScreens.open(CandyFilterFrag.class, frame.path);
        CandyFilterFrag filter = (CandyFilterFrag) CandyScreens.shown(activity);

        tapFilter(activity, R.id.recycler_view);
        // Starts handing the filtered bitmap back; settle then waits for the render before
        // finishing is checked.
        filter.setBitmapCallback();
        settle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        int pixel = CandyBaseActivity.currentFrame.bitmap.getPixel(5, 5);
        // INVERT: red 200 becomes about 55 (the JPEG may shift it a little).
        assertTrue(Color.red(pixel) < 80);
    }
}
