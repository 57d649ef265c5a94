package quavoza.candycam.candyselfiecamera.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

/**
 * Screen measures, sharing of a saved image to one app, and opening a web page.
 */
public class CandyAppUtilityMethods {
    private static CandyAppUtilityMethods instance;

    public static CandyAppUtilityMethods getInstance() {
        if (instance == null) {
            instance = new CandyAppUtilityMethods();
        }
        return instance;
    }

    public int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The system's status bar height in pixels, 0 when the system names none.
     */
    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * The caption is not sent: Instagram takes no text from another app.
     */
    public void shareOnInstagram(Context context, String path, String caption) {
        share(context, path, "com.instagram.android", "Instagram");
    }

    /**
     * The image view is the one that shows the collage; the file at path is what is shared.
     */
    public void shareOnTwitter(Context context, String path, ImageView view) {
        share(context, path, "com.twitter.android", "Twitter");
    }

    public void shareOnWhatsApp(Context context, String path, ImageView view) {
        share(context, path, "com.whatsapp", "WhatsApp");
    }

    public void shareOnFacebook(Context context, String path, ImageView view) {
        share(context, path, "com.facebook.katana", "Facebook");
    }

    public void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Sends the image file to the app of that package. A null path (nothing saved) or a missing
     * app shows a toast instead.
     */
    private void share(Context context, String path, String packageName, String appLabel) {
        if (path == null) {
            Toast.makeText(context, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, appLabel + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
