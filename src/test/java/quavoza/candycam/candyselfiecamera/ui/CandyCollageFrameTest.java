package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.component.CandyCustomClipView;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefMain;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinitionCategory;
import quavoza.candycam.candyselfiecamera.model.CandySaveSerializableFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static quavoza.candycam.candyselfiecamera.CandyScreens.open;
import static quavoza.candycam.candyselfiecamera.CandyScreens.shown;

/**
 * The collage's frames: the layout's image lies over them, a selected frame shows its photo
 * blurred, and a clip view holds each frame's image. Native graphics, so that drawing really sets pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CandyCollageFrameTest {

    @Test
    public void collageShowsBlurredFrameAndClipsFrameCorners() throws Exception {
        // A photo black on its left half and white on its right half.
        Bitmap halves = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(halves).drawRect(20, 0, 40, 40, white);
        File file = new File(getApplication().getCacheDir(), "halves.jpg");
        FileOutputStream out = new FileOutputStream(file);
        halves.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // The stored layout for one photo: a selected frame beside a plain one, with the photo's
        // file as its overlay image.
        ArrayList frames = new ArrayList();
        frames.add(new CandyFrame(0, 0, 225, 450, true, null));
        frames.add(new CandyFrame(225, 0, 225, 450, false, null));
        ArrayList layouts = new ArrayList();
        layouts.add(new CandyLayoutDefinition(0, frames, file.getPath(), "halves.jpg", 450, 450, 1));
        ArrayList categories = new ArrayList();
        categories.add(new CandyLayoutDefinitionCategory("Grid", layouts));
        CandySaveSerializableFile.getInstance().saveLayouts(getApplication(), new CandyLayoutDefMain(categories, new ArrayList()));

        CandyMainFrag collage = (CandyMainFrag) shown(open(CandyMainFrag.class, file.getPath()));
        assertNotNull(collage.centerFrame.getForeground());

        ImageView selected = ((CandyFrame) collage.layoutDefinition.frames.get(0)).imageView;
        Bitmap shownBitmap = ((BitmapDrawable) selected.getDrawable()).getBitmap();
        assertTrue(selected.getParent() instanceof CandyCustomClipView);
        assertEquals(((View) selected.getParent()).getWidth(), shownBitmap.getWidth());
        // The sharp edge in the middle is spread out: a quarter in from each side is grey.
        int y = shownBitmap.getHeight() / 2;
        int left = Color.red(shownBitmap.getPixel(shownBitmap.getWidth() / 4, y));
        int right = Color.red(shownBitmap.getPixel(shownBitmap.getWidth() * 3 / 4, y));
        assertTrue(left + " " + right, 30 < left && left < right && right < 225);

        // With a corner radius the plain frame's image is cut off at the corners only.
        collage.applyClipRadius(20);
        View clip = (View) ((CandyFrame) collage.layoutDefinition.frames.get(1)).imageView.getParent();
        Bitmap drawn = Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888);
        clip.draw(new Canvas(drawn));
        assertEquals(0, Color.alpha(drawn.getPixel(1, 1)));
        assertEquals(255, Color.alpha(drawn.getPixel(clip.getWidth() / 2, clip.getHeight() / 2)));
    }
}
