/*
 * Checks that a click on the collage's image_view starts CandyBaseActivity and finishes the
 * collage. It then builds the started activity from that same intent and checks that it shows a
 * CandyProEdit. A back press there must bring up a dialog, not close the host. Queued work runs
 * only when the main looper is idled.
 */
package quavoza.candycam.candyselfiecamera.baseclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.ui.CandyProEdit;
import quavoza.candycam.candyselfiecamera.utility.CandyUtilityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragment host: the collage opens the editor in a new host, and back there is the editor's.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyBaseActivityTest {

    @Test
    public void imageTapOpensEditorInNewHost() {
        Activity collage = CandyUtilityTest.openCollage();
        collage.findViewById(R.id.image_view).performClick();
        // Advances the paused main looper by 500 ms, so delayed work posted by the click has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(collage).getNextStartedActivity();
        assertEquals(CandyBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(collage.isFinishing());

        // The captured intent is reused, so the new host gets the same extras the collage put in
        // it.
        CandyBaseActivity editor = Robolectric.buildActivity(CandyBaseActivity.class, next).setup().get();
        assertTrue(editor.shownFragment() instanceof CandyProEdit);
        editor.onBackPressed();
        // A showing dialog means back was handled inside the editor rather than finishing the
        // host.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
