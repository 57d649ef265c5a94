package quavoza.candycam.candyselfiecamera.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


/**
 * Saves, decodes and renders the app's images. Saved images go to the public Pictures folder, in
 * a subfolder named appName.
 */
public class CandyImageUtility {
    /**
     * Name of the save folder; the splash sets it to the app's name.
     */
    public static String appName;
    private static CandyImageUtility instance;

    public static CandyImageUtility getInstance() {
        if (instance == null) {
            instance = new CandyImageUtility();
        }
        return instance;
    }

    /**
     * Pictures/appName, created when missing.
     */
    public File getSaveDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the bitmap as a JPEG under a new file name in dir (null: the save folder) and
     * returns its path, or null when writing fails.
     */
    public String saveBitmap(Bitmap bitmap, String dir) {
        try {
            File file = File.createTempFile("IMG_", ".jpg", dir == null ? getSaveDirectory(null) : new File(dir));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Tells the media scanner about the file so galleries list it.
     */
    public void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Same as scanMedia; a null path (a failed save) is skipped.
     */
    public void refreshGallery(Context context, String path) {
        if (path != null) {
            scanMedia(context, path);
        }
    }

    /**
     * Draws the view into a new bitmap of its size; null for a view of no size.
     */
    public Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The editor's working image: the file fitted inside width x height.
     */
    public Bitmap decodeBitmap(String path, int width, int height) {
        return decodeScaled(path, width, height);
    }

    /**
     * The file subsampled, then scaled down to fit inside width x height, keeping its aspect
     * ratio. For example, 4000x3000 into 100x100 gives 100x75.
     */
    public Bitmap decodeScaled(String path, int width, int height) {
        Bitmap bitmap = decodePreview(path, width, height);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Decodes the file halved as often as it stays at least width x height. For example,
     * 4000x3000 for 900x900 decodes at 2000x1500. Null when the file is no image.
     */
    public Bitmap decodePreview(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // A size of 0 counts as 1, so the halving ends.
        while (options.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1)
                && options.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes the file like decodeScaled off the main thread and hands the bitmap to the callback
     * on the main thread.
     */
    public AsyncTask loadAsync(final CandyICallBack callBack, final String path, final int width, final int height) {
        return new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return decodeScaled(path, width, height);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                callBack.onResult(bitmap);
            }
        }.execute();
    }
}
