/*
 * Follows what screens hand to each other inside CandyBaseActivity. A sticker picked from the
 * category and album lists must be drawn into the editor's photo on apply. A tap on the layout
 * strip swaps the collage's layout definition and resizes its top frame. Saving in the editor
 * replaces the shown fragment with CandyDoneFragment, whose path argument must name a real file.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.candycam.candyselfiecamera.CandyScreens.open;
import static quavoza.candycam.candyselfiecamera.CandyScreens.photo;
import static quavoza.candycam.candyselfiecamera.CandyScreens.shown;

/**
 * The parts that the screens hand on to each other: sticker picking, the layout strip and the
 * Done screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyJoinedScreensTest {

    private static void tap(CandyBaseActivity activity, int recyclerId, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(recyclerId);
        // A list in a Robolectric window may have no children yet; measuring and laying it out at
        // 1000 by 1000 binds rows. Then getChildAt finds the row at that index, which matches the
        // adapter position while nothing is scrolled.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        recycler.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedStickerIsFlattenedIntoPhotoOnApply() {
        CandyBaseActivity host = open(CandyProEdit.class, photo(60, 80, Color.WHITE));
        CandyProEdit edit = (CandyProEdit) shown(host);
        host.findViewById(R.id.sticker_text).performClick();
        // Category 2, then album item 0, adds one sticker to stickerLayer.
        tap(host, R.id.category_recycler, 2);
        tap(host, R.id.selected_photo_album, 0);
        assertEquals(1, edit.stickerLayer.getChildCount());
        Bitmap photo = edit.frame.bitmap;

        // Apply also empties stickerLayer and marks the frame flipped.
        edit.handleBackOrSave();

        // The photo and its sticker are drawn into one new bitmap of the canvas' size.
        assertEquals(0, edit.stickerLayer.getChildCount());
        assertNotSame(photo, edit.frame.bitmap);
        assertEquals(edit.stickerLayer.getWidth(), edit.frame.bitmap.getWidth());
        assertTrue(edit.frame.flipped);
    }

    @Test
    public void layoutStripSwitchesCollageLayout() {
        CandyBaseActivity host = open(CandyMainFrag.class, photo(60, 80, Color.WHITE));
        CandyMainFrag collage = (CandyMainFrag) shown(host);
        // The collage opens on layout id 0.
        assertEquals(0, collage.layoutDefinition.layoutId.intValue());

        tap(host, R.id.layout_recycler, 1);

        // Strip position 1 selects the layout with id 1.
        assertEquals(1, collage.layoutDefinition.layoutId.intValue());
        // Layout 1 is square, so the collage frame becomes square.
        assertEquals(collage.topFrame.getLayoutParams().width, collage.topFrame.getLayoutParams().height);
    }

    @Test
    public void editorSaveShowsDoneScreenWithSavedFile() {
        CandyBaseActivity host = open(CandyProEdit.class, photo(60, 80, Color.WHITE));
        ((CandyProEdit) shown(host)).handleBackOrSave();
        // Runs the fragment swap to CandyDoneFragment before shown is read.
        shadowOf(Looper.getMainLooper()).idle();

        CandyDoneFragment done = (CandyDoneFragment) shown(host);
        // isFile rather than exists, so the path must be a regular file, not a folder.
        assertTrue(new File(done.getArguments().getString("path")).isFile());
    }
}
