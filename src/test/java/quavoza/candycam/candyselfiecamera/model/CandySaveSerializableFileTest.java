/*
 * Exercises the CandySaveSerializableFile singleton against Robolectric's app-private storage. A
 * first load gives 11 Grid layouts and a first sticker category. saveLayouts writes a changed list
 * back, and loadLayoutsByCategory keeps only layouts with a given frame count. A FramesList file
 * that cannot be parsed falls back to the defaults. The store's private migrated flag is reset
 * through reflection to act as a new run, because it stays set on the instance between loads.
 */
package quavoza.candycam.candyselfiecamera.model;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CandySaveSerializableFileTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CandySaveSerializableFile store = CandySaveSerializableFile.getInstance();

    private static ArrayList layouts(CandyLayoutDefMain main) {
        // Only the first category is used, the one the defaults name Grid.
        return ((CandyLayoutDefinitionCategory) main.categories.get(0)).layouts;
    }

    @Test
    public void firstLoadGivesDefaults() {
        CandyLayoutDefMain main = store.loadLayouts(context);

        assertEquals("Grid", ((CandyLayoutDefinitionCategory) main.categories.get(0)).name);
        assertEquals(11, layouts(main).size());
        assertEquals("smiley sticker", ((CandyStickerCategory) main.stickerCategories.get(0)).name);
    }

    /**
     * The first read of a run keeps the saved layouts of its own, in front of fresh built-in ones;
     * later reads give back what was saved.
     */
    @Test
    public void savedLayoutsAreMergedOnFirstReadThenReadBack() throws Exception {
        CandyLayoutDefMain main = store.loadLayouts(context);
        layouts(main).remove(0);
        // Replaces the first default with an own layout of id 20, so the saved list holds 10
        // defaults plus this one.
        layouts(main).add(new CandyLayoutDefinition(20, new ArrayList(), null, "own.png", 450, 450, 1));
        store.saveLayouts(context, main);
        // As in a new run of the app.
        Field migrated = CandySaveSerializableFile.class.getDeclaredField("migrated");
        migrated.setAccessible(true);
        migrated.setBoolean(store, false);

        CandyLayoutDefMain read = store.loadLayouts(context);
        // The removed default comes back and the own layout leads: 1 own layout in front of 11
        // fresh built-ins gives 12.
        assertEquals(12, layouts(read).size());
        assertEquals(20, ((CandyLayoutDefinition) layouts(read).get(0)).layoutId.intValue());

        layouts(read).remove(1);
        store.saveLayouts(context, read);
        // migrated is now true again, so no merge happens and the saved 12 - 1 = 11 layouts are
        // read back as they are.
        assertEquals(11, layouts(store.loadLayouts(context)).size());
    }

    @Test
    public void filterKeepsLayoutsWithThatFrameCount() {
        ArrayList four = layouts(store.loadLayoutsByCategory(context, 4));

        // Two of the 11 default layouts have four frames.
        assertEquals(2, four.size());
        for (Object layout : four) {
            assertEquals(4, ((CandyLayoutDefinition) layout).frames.size());
        }
        // Outside 1 to 9 nothing is filtered.
        assertEquals(11, layouts(store.loadLayoutsByCategory(context, 10)).size());
    }

    @Test
    public void damagedFileFallsBackToDefaults() throws Exception {
        // Overwrites the app-private FramesList file with plain text; loading must then yield the
        // 11 defaults rather than fail.
        FileOutputStream out = context.openFileOutput("FramesList", Context.MODE_PRIVATE);
        out.write("not a layout file".getBytes());
        out.close();

        assertEquals(11, layouts(store.loadLayouts(context)).size());
    }
}
