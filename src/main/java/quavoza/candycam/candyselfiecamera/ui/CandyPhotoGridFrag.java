/*
 * Builds a photo collage from the images picked for the base fragment. onCreate chooses the layout
 * list for the image count and a starting layout. onViewCreated waits for bottomFrame to be
 * measured, and the layout listener then calls applyDefinition. applyDefinition replaces
 * centerFrame and adds one clipped view per frame through addFrameView, then reapplies the stored
 * margin and clip radius. Tapping a non-selected frame makes it selectedFrame and opens the camera
 * prompt. setFramePath and setFrameBitmap then put the returned image into that frame, and
 * loadFrame does the actual loading. Selected frames instead get a blurred bitmap drawn once.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.adapter.CandyLayoutDefAdapter;
import quavoza.candycam.candyselfiecamera.component.CandyBlurBuilder;
import quavoza.candycam.candyselfiecamera.component.CandyCustomClipView;
import quavoza.candycam.candyselfiecamera.component.CandyTouchImageView;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinitionCategory;
import quavoza.candycam.candyselfiecamera.model.CandySaveSerializableFile;

@SuppressLint("NewApi")
public class CandyPhotoGridFrag extends CandyBaseCollageFragment {
    /**
     * Constant factor in loadFrame's target size; at 1 it leaves the scaled size as it is.
     */
    private final float baseScale = 1f;
    /**
     * Horizontal layout-to-pixel factor from the last applyDefinition. loadFrame multiplies both
     * the frame's width and its height by it.
     */
    private float scale = 1f;
    /**
     * Pixel margin of each non-selected frame's clip view. It is kept so that applyDefinition can
     * reapply it after a rebuild.
     */
    private int margin = 3;
    /**
     * Corner radius last given to applyClipRadius, reapplied after each rebuild. It starts at 0.
     */
    private int clipRadius = 0;
    /**
     * Set to VISIBLE in onCreate. Any other value hides the selected frame's blurred image.
     */
    private int imageVisibility;
    /**
     * Layout picked in onCreate. It is used only when no layoutDefinition exists yet at the first
     * layout pass.
     */
    CandyLayoutDefinition initialDefinition;
    /**
     * Layouts of the category picked in onCreate, listed by the layout strip.
     */
    ArrayList layouts;
    /**
     * Frame that the next setFramePath or setFrameBitmap changes; a frame tap sets it. While it is
     * null, both methods do nothing.
     */
    CandyFrame selectedFrame;

    /**
     * Only ACTION_EDIT has an effect. setFrameBitmap then marks the frame flipped and clears this
     * field, so the flag lasts for one bitmap.
     */
    private String action;

    public CandyPhotoGridFrag() {
    }

    /**
     * The camera button starts the camera activity. The gallery button has no listener, so tapping
     * it only closes the dialog.
     */
    private void showCameraPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.camera_question);

        builder.setPositiveButton(R.string.camera_label, new CandyPhotoGridFrag$MyOnClickListener2(this));
        builder.setNeutralButton(R.string.gallery, null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Lets the frame click listener open the private camera prompt.
    static void promptForCamera(CandyPhotoGridFrag fragment) {
        fragment.showCameraPrompt();
    }

    /**
     * Defers applyDefinition until view has been measured, because frame sizes come from its
     * width and height. A null view or a dead observer schedules nothing.
     */
    private void waitForLayout(final View view) {
        // The whole registration is skipped for a null view or a dead observer, so no collage gets
        // built in that case.
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();

            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new CandyPhotoGridFrag$MyOnGlobalLayoutListener(this, view));
            }
        }
    }

    /**
     * Shows frame.bitmap if it exists and has not been recycled. Otherwise it computes a pixel
     * target size and loads frame.path twice: Glide fills the view at once, starting from a
     * placeholder color, and loadAsync stores the decoded bitmap on the frame through MyICallBack.
     */
    private void loadFrame(CandyFrame frame) {
        if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
            frame.imageView.setImageBitmap(frame.bitmap);
        } else {
            // The target size is kept in zIndex and rotation, and setFramePath reuses them as
            // decode bounds. For example, a frame 200 by 120 at scale 2.5 gives 500 by 300.
            frame.zIndex = (int) (frame.width * scale * baseScale);
            frame.rotation = (int) (frame.height * scale * baseScale);
            Glide
                    .with(getActivity())
                    .load(frame.path)
                    .placeholder(R.color.circleBackground)
                    .override(frame.zIndex, frame.rotation)
                    .into(frame.imageView);
            frame.loadTask = imageUtility.loadAsync(new CandyPhotoGridFrag$MyICallBack(this, frame), frame.path, frame.zIndex, frame.rotation);
        }
    }

    /**
     * Builds one frame's views: a container positioned and sized from layout units times the scale
     * factors, a clip view that fills it, and an image view inside that. For example, a 100x50
     * frame at (20,10) with scaleX 3 and scaleY 2 becomes 300x100 at (60,20).
     */
    private void addFrameView(final CandyFrame frame, float scaleX, float scaleY, String path, FrameLayout centerFrame) {
        int width = (int) (frame.width * scaleX);
        int height = (int) (frame.height * scaleY);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);

        FrameLayout frameContainer = new FrameLayout(getActivity());
        frameContainer.setX(frame.posX * scaleX);
        frameContainer.setY(frame.posY * scaleY);
        frameContainer.setLayoutParams(frameParams);


        FrameLayout.LayoutParams clipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        CandyCustomClipView clipView = new CandyCustomClipView(frame, getActivity());
        clipView.setLayoutParams(clipParams);

        ImageView imageView;

        // Selected frames show a blurred copy of path, decoded at the container size. They get no
        // touch view and no click listener.
        if (frame.selected) {
            imageView = new ImageView(getActivity());
            Bitmap scaled = imageUtility.decodeScaled(path, frameParams.width, frameParams.height);

            Bitmap blurred = CandyBlurBuilder.blur(getActivity(), scaled);

            // Fits the blurred image so it covers the frame while keeping its aspect ratio: one
            // side is fitted first, then both grow if the other side falls short. For example, a
            // 400x200 blur (ratio 2) in a 300x300 frame takes height 300 and width 600, and since
            // 600 is not under 300, it stays 600x300.
            float blurRatio = (float) blurred.getWidth() / blurred.getHeight();
            float previewWidth = 0, previewHeight = 0;
            if (blurred.getWidth() > blurred.getHeight()) {
                previewHeight = frameParams.height;
                previewWidth = previewHeight * blurRatio;
                if (previewWidth < frameParams.width) {
                    previewWidth = frameParams.width;
                    previewHeight = previewWidth / blurRatio;
                }
            } else {
                previewWidth = frameParams.width;
                previewHeight = previewWidth / blurRatio;
                if (previewHeight < frameParams.height) {
                    previewHeight = frameParams.height;
                    previewWidth = previewHeight * blurRatio;
                }

            }

            // Enlarges the image 20% past the covering size, so it overshoots every edge; 600x300
            // becomes 720x360.
            previewWidth = previewWidth * 1.2f;
            previewHeight = previewHeight * 1.2f;

            // Centers the oversized image with negative offsets: a 300x300 frame with a 720x360
            // image gives x = -210 and y = -30.
            float previewX = (frameParams.width - previewWidth) / 2;
            float previewY = (frameParams.height - previewHeight) / 2;


            Bitmap preview = Bitmap.createScaledBitmap(blurred, (int) (previewWidth), (int) (previewHeight), true);

            // Makes an opaque white bitmap at the frame size. With SRC_IN, the preview replaces it
            // wherever it lands, so the result is the centered crop of the preview.
            Bitmap base = Bitmap.createBitmap((int) (previewWidth), (int) (previewHeight), Bitmap.Config.ARGB_8888);
            base.eraseColor(Color.WHITE);
            base = Bitmap.createScaledBitmap(base, frameParams.width, frameParams.height, true);
            // copy(..., true) gives a mutable bitmap, which a Canvas needs in order to draw into
            // it.
            Bitmap copy = base.copy(base.getConfig(), true);
            Canvas canvas = new Canvas(copy);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(preview, previewX, previewY, paint);
            // preview has already been drawn into copy and is not needed after this.
            preview.recycle();

            imageView.setImageBitmap(copy);


            frame.bindSource(path, imageView);
            frame.bitmap = copy;

            // GONE rather than INVISIBLE, so the hidden image takes no space in the clip view.
            if (imageVisibility != View.VISIBLE) {
                imageView.setVisibility(View.GONE);
            }
        } else {

            // Other frames get a touch image view filling the clip view, loaded by loadFrame, with
            // a tap listener that makes the frame the target of the camera prompt.
            imageView = new CandyTouchImageView(getActivity());
            frame.bindSource(path, imageView);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            loadFrame(frame);


            imageView.setOnClickListener(new CandyPhotoGridFrag$MyOnClickListener1(this, frame));
        }

        // The image view must be the clip view's direct child, because applyMargin and
        // applyClipRadius reach the clip view through imageView.getParent() and cast it.
        clipView.addView(imageView);

        frameContainer.addView(clipView);

        centerFrame.addView(frameContainer);
    }

    /**
     * Swaps the selected frame's image and reloads it. A null or recycled bitmap makes loadFrame
     * start a fresh load from the frame's path instead.
     */
    public void setFrameBitmap(Bitmap bitmap) {
        if (selectedFrame != null) {
            selectedFrame.bitmap = bitmap;
            if (action != null && action.equals("ACTION_EDIT")) {
                selectedFrame.flipped = true;
                this.action = null;
            }
            loadFrame(selectedFrame);
        }
    }

    /**
     * Reads selectedImages, so the picked images must be in place when this runs. An id argument
     * that matches no layoutId keeps the first layout of the category.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        CandySaveSerializableFile layoutStore = CandySaveSerializableFile.getInstance();
        // The store must return at least one category, holding at least one layout, for this image
        // count.
        CandyLayoutDefinitionCategory category = (CandyLayoutDefinitionCategory) layoutStore.loadLayoutsByCategory(getActivity(), this.selectedImages.size()).categories.get(0);

        ArrayList<CandyLayoutDefinition> definitions = category.layouts;
        initialDefinition = definitions.get(0);
        layouts = definitions;

        imageVisibility = View.VISIBLE;
        if (this.getArguments() != null && this.getArguments().containsKey("id")) {
            int layoutId = this.getArguments().getInt("id");
            // A single square photo falls back to layout 1.
            if (this.selectedImages.size() == 1 && layoutId == 0) {
                // The image is decoded small only to compare its width and height; equal sides
                // count as square.
                Bitmap bitmap = this.imageUtility.decodeScaled((String) this.selectedImages.get(0), 100, 100);
                if (bitmap.getWidth() == bitmap.getHeight()) {
                    layoutId = 1;
                }
            }
            for (CandyLayoutDefinition definition : definitions) {
                if (definition.layoutId == layoutId) {
                    initialDefinition = definition;
                    // The search stops at the first layout whose layoutId matches.
                    return;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registered first; the collage itself is built later in the layout callback, once
        // bottomFrame has a size.
        waitForLayout(bottomFrame);


        bottomFrame.setBackgroundResource(R.drawable.checkeredbackground);

        // The layout strip switches the collage to the tapped layout.
        RecyclerView layoutStrip = (RecyclerView) view.findViewById(R.id.layout_recycler);
        layoutStrip.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        layoutStrip.setAdapter(new CandyLayoutDefAdapter(getActivity(), layouts, new CandyPhotoGridFrag$MyICallBack1(this)));

    }

    /**
     * Points the selected frame at the new file and decodes a preview bounded by the target size
     * last stored in zIndex and rotation.
     */
    public void setFramePath(String path) {
        if (selectedFrame != null) {
            selectedFrame.path = path;
            setFrameBitmap(imageUtility.decodePreview(path, selectedFrame.zIndex, selectedFrame.rotation));

        }
    }

    /**
     * Rebuilds the collage for definition. It skips the work when definition is already current
     * and isSameLayout is false. Steps: clear, set layoutDefinition, replace bottomFrame's
     * children with a new centerFrame carrying the layout's foreground drawable, add the frame
     * views, then reapply the margin and radius.
     */
    @Override
    protected void applyDefinition(CandyLayoutDefinition definition, boolean isSameLayout) {
        // isSameLayout forces a rebuild even of the current layout, as the layout listener does on
        // every pass after the first.
        if (definition != layoutDefinition || isSameLayout) {
            clearLayout();
            layoutDefinition = definition;

            bottomFrame.removeAllViews();

            ViewGroup.LayoutParams params = applyLayoutParams(definition);


            centerFrame = new FrameLayout(getActivity());

            centerFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            Drawable drawable = definition.getDrawable(getResources());
            if (drawable != null) {
                centerFrame.setForeground(drawable);
            }
            bottomFrame.addView(centerFrame);

            float scaleHorizontal = params.width / definition.width;
            float scaleVertical = params.height / definition.height;
            // Only the horizontal factor is kept, and loadFrame uses it for both dimensions.
            scale = scaleHorizontal;


            for (int i = 0; i < definition.frames.size(); i++) {
                CandyFrame frame = (CandyFrame) definition.frames.get(i);

                String path = null;
                // Frames beyond the number of images reuse the first image. For example, with 2
                // images in a 4-frame layout, the third and fourth frames both show image 0.
                if (this.selectedImages.size() - 1 < i) {
                    path = (String) this.selectedImages.get(0);
                } else {
                    path = (String) this.selectedImages.get(i);

                }

                addFrameView(frame, scaleHorizontal, scaleVertical, path, centerFrame);
            }

            centerFrame.setOnClickListener(new CandyPhotoGridFrag$MyOnClickListener(this));

            // The views were just created with default margins and no radius, so the stored values
            // are pushed onto them again.
            applyMargin(margin);
            applyClipRadius(clipRadius);
        }
    }

    /**
     * Needs applyDefinition to have run, because it walks layoutDefinition's frames and their
     * built views. The margin goes on the clip view inside each frame's container.
     */
    public void applyMargin(int margin) {
        this.margin = margin;


        for (int i = 0; i < layoutDefinition.frames.size(); i++) {
            // Selected frames keep their clip view flush with the container.
            if (!((CandyFrame) layoutDefinition.frames.get(i)).selected) {
                CandyCustomClipView candyCustomClipView = (CandyCustomClipView) ((CandyFrame) layoutDefinition.frames.get(i)).imageView.getParent();

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) candyCustomClipView.getLayoutParams();
                layoutParams.setMargins(this.margin, this.margin, this.margin, this.margin);

                candyCustomClipView.setLayoutParams(layoutParams);
            }

        }


    }

    /**
     * Stores the radius, puts it on each non-selected frame's clip view, and invalidates that view
     * so the new rounding gets drawn.
     */
    public void applyClipRadius(int clipRadius) {
        this.clipRadius = clipRadius;


        for (int i = 0; i < layoutDefinition.frames.size(); i++) {
            CandyFrame candyFrame = (CandyFrame) layoutDefinition.frames.get(i);

            if (!candyFrame.selected) {
                ((CandyCustomClipView) candyFrame.imageView.getParent()).setClipChildren(true);


                ((CandyCustomClipView) candyFrame.imageView.getParent()).clipRadius = clipRadius;
                ((CandyCustomClipView) candyFrame.imageView.getParent()).invalidate();

            }


        }


    }
}
