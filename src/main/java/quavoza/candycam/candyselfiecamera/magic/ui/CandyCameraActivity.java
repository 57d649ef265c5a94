package quavoza.candycam.candyselfiecamera.magic.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.ui.CandyMainFrag;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;

/**
 * Camera screen. It shows the device camera's preview while resumed; capture saves the photo and
 * either returns its path (extra PROVIDE_RESULT) or opens the collage with it.
 */
public class CandyCameraActivity extends CandyBaseActivity implements SurfaceHolder.Callback, View.OnClickListener, Camera.PictureCallback {
    Camera camera;
    SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        findViewById(R.id.capture_button).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        camera = Camera.open();
        // The surface outlives a pause, so on return the preview starts here.
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    public void onPause() {
        camera.release();
        camera = null;
        super.onPause();
    }

    /**
     * Shows the camera's preview on the surface.
     */
    final void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    /**
     * Capture button: only the JPEG picture is asked for.
     */
    @Override
    public void onClick(View view) {
        camera.takePicture(null, null, this);
    }

    /**
     * Saves the JPEG in the save directory and hands its path on as a one-item "selected_images"
     * list, then closes the camera screen.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera c) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        String path = CandyImageUtility.getInstance().saveBitmap(bitmap, CandyImageUtility.getInstance().getSaveDirectory(this).getPath());
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(path);
        if (getIntent().getBooleanExtra("PROVIDE_RESULT", false)) {
            // The collage asked (request 103); CandyBaseActivity gives the path to its frame.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selected_images", paths));
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("selected_images", paths);
            openFragment(CandyMainFrag.class.getName(), bundle);
        }
        finish();
    }
}
