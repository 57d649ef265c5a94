package quavoza.candycam.candyselfiecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a photo file, and a screen opened the way openFragment opens it.
 */
public class CandyScreens {

    /**
     * Saves a photo of one colour in the app's cache folder and returns its path.
     */
    public static String photo(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return CandyImageUtility.getInstance().saveBitmap(bitmap, RuntimeEnvironment.getApplication().getCacheDir().getPath());
    }

    /**
     * Starts, as openFragment does, a CandyBaseActivity showing the fragment with "selected_images" holding the one
     * path, and runs the main looper.
     */
    public static CandyBaseActivity open(Class fragment, String path) {
        // The splash names the save folder before any screen opens.
        CandyImageUtility.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        ArrayList<String> images = new ArrayList<String>();
        images.add(path);
        Bundle args = new Bundle();
        args.putStringArrayList("selected_images", images);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CandyBaseActivity.class)
                .putExtra("fragment", fragment.getName()).putExtra("arguments", args);
        CandyBaseActivity activity = Robolectric.buildActivity(CandyBaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Fragment shown(CandyBaseActivity activity) {
        return (Fragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
