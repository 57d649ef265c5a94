/*
 * Checks what App sets up at start: 15 sticker folder lists, the last being a.png and b.png, 15
 * non-null category icons, and the Calligraphy default font path.
 */
package quavoza.candycam.candyselfiecamera.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startListsStickerFoldersAndLoadsCategoryIcons() {
        // Robolectric creates the application before the test runs, so its lists are already
        // filled here.
        App app = (App) RuntimeEnvironment.getApplication();

        assertEquals(15, app.folderLists.size());
        assertEquals(Arrays.asList("a.png", "b.png"), app.folderLists.get(14));
        assertEquals(15, app.drawableList.size());
        for (Object icon : app.drawableList) {
            assertNotNull(icon);
        }
        assertEquals("fonts/HelveticaNeueLTStd-Th.otf", CalligraphyConfig.get().getFontPath());
    }
}
