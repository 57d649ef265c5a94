/*
 * Main result screen that turns the composed view into a saved image and then shares it, edits it
 * or retakes it. saveImage renders topFrame into a bitmap, writes it to the save directory,
 * registers the file with the media scanner and records its path in savedPath. The share buttons
 * and the image tap reuse savedPath. onClick routes each button: a share button saves first when
 * nothing has been saved yet, and the camera button restarts capture. Tapping the image opens
 * CandyProEdit with the saved path, at once when a path exists or half a second after a new save.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;

public class CandyMainFrag extends CandyPhotoGridFrag implements View.OnClickListener {
    ImageView imageView;
    ProgressBar progressBar;
    /**
     * Null until a save succeeds; after that, share taps and image taps reuse this file instead of
     * saving again.
     */
    String savedPath;
    private Handler handler;
    private Runnable saveRunnable = new CandyMainFrag$MyRunnable(this);
    String privacyUrl="https://app-policy.example/";



    /**
     * When rendering gives no bitmap or saving gives no path, nothing is scanned, savedPath keeps
     * its old value and no toast appears.
     */
    final void saveImage() {
        Bitmap bitmap = imageUtility.getViewBitmap(topFrame);
        if (bitmap != null) {
            String imagePath = imageUtility.saveBitmap(bitmap, CandyImageUtility.getInstance().getSaveDirectory(getActivity()).getPath());

            if (imagePath != null) {
                // The media scan makes the new file visible to gallery apps right away.
                imageUtility.scanMedia(getActivity(), imagePath);
                savedPath = imagePath;
                Toast.makeText(getActivity(), "Saved Successfully",Toast.LENGTH_SHORT).show();
            }
        }

    }


    public void openCamera() {


        // The current activity is finished, and the camera is started with
        // FLAG_ACTIVITY_CLEAR_TOP, so a camera activity already in the task is reused and the
        // screens above it are cleared.
        getActivity().finish();
        Intent intent = new Intent(getActivity(), CandyCameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ((CandyBaseActivity) getActivity()).getSupportActionBar().hide();

        imageView = (ImageView) view.findViewById(R.id.image_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        imageView.setOnClickListener(this);
        view.findViewById(R.id.instagram_share_button).setOnClickListener(this);
        view.findViewById(R.id.twitter_share_button).setOnClickListener(this);
        view.findViewById(R.id.whatsapp_share_button).setOnClickListener(this);
        view.findViewById(R.id.facebook_share_button).setOnClickListener(this);
        view.findViewById(R.id.camera_button).setOnClickListener(this);
        view.findViewById(R.id.privacy_button).setOnClickListener(this);
        view.findViewById(R.id.save_image_view).setOnClickListener(this);

        // The animation is set as the background, so it shows behind any image the view gets
        // later; the cast below needs loading_animation to be an animation drawable.
        imageView.setBackgroundResource(R.drawable.loading_animation);
        ((AnimationDrawable) imageView.getBackground()).start();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toast.makeText(getActivity(), "Touch to adjust each image!", Toast.LENGTH_LONG).show();
    }

    /*-----------------------------------------sharing methodes-----------------------------------------------------------------------*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.twitter_share_button:
                if (savedPath != null) {
                    utilityMethods.shareOnTwitter(getActivity(), savedPath, imageView);
                } else {
                    // Saving first fills savedPath for the share; if the save fails, the share is
                    // called while savedPath is still null.
                    saveImage();
                    utilityMethods.shareOnTwitter(getActivity(), savedPath, imageView);
                }

                break;
            case R.id.whatsapp_share_button:
                if (savedPath != null) {
                    utilityMethods.shareOnWhatsApp(getActivity(), savedPath, imageView);
                } else {
                    saveImage();
                    utilityMethods.shareOnWhatsApp(getActivity(), savedPath, imageView);
                }
                break;
            case R.id.facebook_share_button:
                if (savedPath != null) {
                    utilityMethods.shareOnFacebook(getActivity(), savedPath, imageView);
                } else {
                    saveImage();
                    utilityMethods.shareOnFacebook(getActivity(), savedPath, imageView);
                }
                break;
            case R.id.instagram_share_button:
                if (savedPath != null) {
                    // Instagram sharing gets no view, unlike the other three share targets.
                    utilityMethods.shareOnInstagram(getActivity(), savedPath, null);
                } else {
                    saveImage();
                    utilityMethods.shareOnInstagram(getActivity(), savedPath, null);

                }
                break;
            case R.id.camera_button:
                openCamera();
                break;
            case R.id.privacy_button:
                utilityMethods.openUrl(getActivity(), privacyUrl);
                break;
            case R.id.save_image_view:
                // Saves again even when savedPath is already set, and a successful save replaces
                // savedPath with the new file.
                saveImage();
                break;
            case R.id.image_view:
                // The path goes under "selected_images", the same key that
                // CandyBaseCollageFragment.onCreate reads from its arguments.
                if (savedPath != null) {
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(savedPath);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("selected_images", paths);
                    ((CandyBaseActivity) getActivity()).openFragment(CandyProEdit.class.getName(), bundle);
                    getActivity().finish();
                } else {
                    // saveImage returns before the post, so the delayed runnable sees any new
                    // savedPath, and it does nothing if the save failed.
                    saveImage();
                    // Opens the editor shortly after the image has been saved.
                    new Handler().postDelayed(new CandyMainFrag$MyRunnable1(this), 500);
                }
                break;

        }

    }
}
