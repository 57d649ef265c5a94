package quavoza.candycam.candyselfiecamera.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter list in the editor and on the filter screen, each hosted as the app hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyFilterTest {
    // Position of INVERT in the lists, a filter that changes every pixel.
    private static final int INVERT = 3;

    private static String writeJpeg() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    private static Activity host(String fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CandyBaseActivity.class)
                .putExtra("fragment", fragment).putExtra("arguments", args);
        Activity activity = Robolectric.buildActivity(CandyBaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps a list item, then lets the render thread deliver and the main looper run its post.
     */
    private static void tapFilter(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(INVERT).itemView.performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the editor on a photo as the collage does, and opens its filter tool.
     */
    private static CandyProEdit openFilterTool() throws Exception {
        ArrayList<String> images = new ArrayList<String>();
        images.add(writeJpeg());
        Bundle args = new Bundle();
        args.putStringArrayList("selected_images", images);
        Activity activity = host(CandyProEdit.class.getName(), args);
        activity.findViewById(R.id.filter_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CandyProEdit) ((CandyBaseActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void editorAppliesPickedFilterToPhoto() throws Exception {
        CandyProEdit edit = openFilterTool();
        int before = edit.frame.bitmap.getPixel(5, 5);

        tapFilter(edit.getActivity(), R.id.filter_recycler);
        edit.handleBackOrSave();

        assertNotEquals(before, edit.frame.bitmap.getPixel(5, 5));
    }

    @Test
    public void editorIgnoresRepickOfActiveFilter() throws Exception {
        CandyProEdit edit = openFilterTool();
        tapFilter(edit.getActivity(), R.id.filter_recycler);
        Bitmap shown = edit.filteredBitmap;

        tapFilter(edit.getActivity(), R.id.filter_recycler);

        assertSame(shown, edit.filteredBitmap);
    }

    @Test
    public void filterScreenReturnsFilteredFrame() throws Exception {
        CandyFrame frame = new CandyFrame(0, 0, 40, 30, false, null);
        frame.path = writeJpeg();
        frame.zIndex = 40;
        frame.rotation = 30;
        CandyBaseActivity.currentFrame = frame;
        Activity activity = host(CandyFilterFrag.class.getName(), null);
        CandyFilterFrag filter = (CandyFilterFrag) ((CandyBaseActivity) activity).getSupportFragmentManager().getFragments().get(0);

        tapFilter(activity, R.id.recycler_view);
        filter.setBitmapCallback();
        settle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        int pixel = CandyBaseActivity.currentFrame.bitmap.getPixel(5, 5);
        // INVERT: red 200 becomes about 55 (the JPEG may shift it a little).
        assertTrue(Color.red(pixel) < 80);
    }
}
