/*
 * Fragment that edits one photo. onCreate reads the path and builds a CandyFrame, and onCreateView
 * decodes the image, sizes the canvas to it and shows it. Three tools share the screen: adjust
 * uses effectPanel and the filter view, filter uses filterRecycler plus swipes, and stickers use
 * editPanel, the category lists and stickerLayer. frame.bitmap is the committed image.
 * workingBitmap is the unfiltered source given to the filter view, and filteredBitmap is the
 * latest result waiting to be committed. handleBackOrSave commits the open tool's output into
 * frame.bitmap, or saves when no tool is open. handleBackPress discards the open tool's output and
 * shows frame.bitmap again.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.adapter.CandyCategoryAdapter;
import quavoza.candycam.candyselfiecamera.adapter.CandyRecyclerViewAdapter;
import quavoza.candycam.candyselfiecamera.adapter.CandyRecyclerViewAdapter$ItemHolder;
import quavoza.candycam.candyselfiecamera.adapter.CandyRecyclerViewAdapter$OnItemClickListener;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.component.CandyStickerView1;
import quavoza.candycam.candyselfiecamera.component.CandyStickerView1$OperationListener;
import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter;
import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter$onFilterChangeListener;
import quavoza.candycam.candyselfiecamera.magic.helper.CandyFilterTypeHelper;
import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.model.CandySaveSerializableFile;
import quavoza.candycam.candyselfiecamera.model.CandyStickerCategory;
import quavoza.candycam.candyselfiecamera.utility.CandyAppUtilityMethods;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;
import quavoza.candycam.magicfilter.CandyMagicEngine;
import quavoza.candycam.magicfilter.CandyMagicEngine$Builder;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;
import quavoza.candycam.magicfilter.widget.MagicImageView;

@SuppressLint("NewApi")
public class CandyProEdit extends Fragment implements View.OnClickListener, CandyRecyclerViewAdapter$OnItemClickListener {
    /**
     * Index into the application's folderLists, set by CandyProEdit$CategoryClickListener. It also
     * serves as the asset folder name in sticker paths.
     */
    int	categoryIndex = 0;
    CandyFilterAdapter	filterAdapter;
    /**
     * Filter type current when the filter tool opened. It is restored on back and on onResume.
     */
    CandyMagicFilterType	selectedFilterType;
    private TextView	adjustButton;
    CandyStickerView1	selectedSticker;
    private ImageView	categoryToggle;
    private RecyclerView	stickerRecyclerView;
    RelativeLayout	categoryLayout;
    /**
     * Filled from CandyFilterTypeHelper.types in onCreateView and indexed by selectedFilterIndex.
     */
    public CandyMagicFilterType[]	filterTypes;
    protected RelativeLayout	editPanel;
    RecyclerView	filterRecycler;
    /**
     * Sticker views on stickerLayer in the order added. onTop moves an entry to the end.
     */
    ArrayList	stickerViews;
    TextView	filterNameLabel;
    private LinearLayout	bottomBar;
    TextView	toolTab5;
    private View	rootView;
    protected RecyclerView	stickerGridRecycler;
    TextView	toolTab1;
    TextView	toolTab0;
    LinearLayout	effectPanel;
    TextView	toolTab3;
    private String	pendingPath;
    private int	screenHeight;
    private TextView	stickerButton;
    RelativeLayout	stickerLayer;
    private CandyRecyclerViewAdapter	stickerAdapter;
    protected RecyclerView	categoryRecycler;
    private ImageView	photoView;
    /**
     * Unfiltered source handed to magicImageView before a filter renders.
     */
    Bitmap	workingBitmap;
    TextView	toolTab2;
    Bitmap	previewBitmap;
    /**
     * Latest filter or sticker result. handleBackOrSave copies it into frame.bitmap.
     */
    Bitmap	filteredBitmap;
    MagicImageView	magicImageView;
    View	touchOverlay;
    private ProgressBar	progressBar;
    TextView	toolTab4;
    private int	screenWidth;
    private TextView	filterButton;
    private RelativeLayout	canvasContainer;
    CandyImageUtility	imageUtility;
    private boolean	finishRequested;
    /**
     * Bitmap most recently passed to showBitmap.
     */
    Bitmap	displayedBitmap;
    private List	adapterItems;
    private ArrayList	stickers;
    private String	cachedPath;
    private String	imagePath;
    /**
     * Holds the committed bitmap, the file path and the decode sizes. flipped is set at every
     * commit so later steps reuse bitmap instead of decoding the file.
     */
    CandyFrame	frame;
    private boolean	firstLoad = true;
    private int	currentIndex = 0;
    /**
     * Shared by the filter adapter's taps and ApplyFilterRunnable's swipes, so both paths apply
     * filters the same way.
     */
    CandyFilterAdapter$onFilterChangeListener	filterChangeListener = new CandyProEdit$FilterChangeListener(this);
    /**
     * Current swipe position in filterTypes. FilterSwipeListener wraps it at both ends.
     */
    int	selectedFilterIndex = 0;
    /**
     * Position of the tapped sticker within the current category.
     */
    int	itemIndex = 0;

    /**
     * Called on each onResume. onDestroy releases the engine through releaseMagicEngine.
     */
    private void bindMagicView() {
        new CandyMagicEngine$Builder().build(magicImageView);
    }

    private void releaseMagicEngine() {
        CandyMagicEngine.getInstance().release();
    }

    /**
     * Decodes on a new thread so the UI thread is not blocked, then posts the view updates back to
     * it.
     */
    private void loadFilteredImageAsync() {
        new Thread(new MyRunnable()).start();
    }

    class MyRunnable implements Runnable {
        @Override
		public void run() {
            // The committed edit is reused only when flipped is set and the bitmap still exists,
            // for example after recycleBitmaps. Otherwise the file is decoded again.
            if (frame.flipped && frame.bitmap != null) {
                workingBitmap = frame.bitmap;
            } else {
                // decodeBitmap receives frame.zIndex and frame.rotation, which onCreate sets to
                // the screen width and height.
                workingBitmap = imageUtility.decodeBitmap(frame.path, frame.zIndex, frame.rotation);
            }
            // View updates must run on the UI thread, so they are posted there after decoding
            // finishes.
            getActivity().runOnUiThread(new Runnable() {
                @Override
				public void run() {
                    magicImageView.setImageBitmap(workingBitmap);
                    // Shows the name for the current swipe position and scrolls the filter list to
                    // that entry.
                    showFilterName(selectedFilterIndex);
                    filterRecycler.scrollToPosition(selectedFilterIndex);
                }
            });
        }
    }

    /**
     * Gives the container, photo view and sticker layer the same fitted size, so sticker positions
     * line up with the photo. The canvas snapshot in handleBackOrSave then covers just the image.
     * frame.bitmap must be non-null here.
     */
    private void fitCanvasToImage() {
        Point fittedSize = computeFittedSize(getActivity(), frame.bitmap.getWidth(), frame.bitmap.getHeight());

        RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasContainer.getLayoutParams();
        canvasParams.height = fittedSize.y;
        canvasParams.width = fittedSize.x;
        canvasParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        imageParams.height = fittedSize.y;
        imageParams.width = fittedSize.x;
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams layerParams = (RelativeLayout.LayoutParams) stickerLayer.getLayoutParams();
        layerParams.height = fittedSize.y;
        layerParams.width = fittedSize.x;

        // The changed params take effect only once set back on each view.
        canvasContainer.setLayoutParams(canvasParams);
        photoView.setLayoutParams(imageParams);
        stickerLayer.setLayoutParams(layerParams);
    }

    /**
     * Rebuilds the category strip from the application's drawableList on every onResume. Hiding
     * categoryLayout makes the strip, not a sticker grid, the first thing seen.
     */
    private void showCategoryList() {
        CandyCategoryAdapter categoryAdapter = new CandyCategoryAdapter(getActivity(), ((App) getActivity()
                .getApplication()).drawableList);
        categoryAdapter.setOnItemClickListener(new CandyProEdit$CategoryClickListener(this));
        categoryRecycler.setVisibility(View.VISIBLE);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryLayout.setVisibility(View.GONE);
    }

    /**
     * Cancel has no listener, so it only dismisses the dialog. Exit recycles the bitmaps before
     * finishing the activity.
     */
    private void buildExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_title_edit_exit));
        builder.setMessage(getString(R.string.dialog_message_edit_exit));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
                recycleBitmaps();
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Each check skips bitmaps that are null or already recycled, as when two fields hold one
     * bitmap, so calling this twice does nothing more. Every field is nulled so the
     * "bitmap != null" checks elsewhere fall back to decoding from frame.path.
     */
    final void recycleBitmaps() {
        if (workingBitmap != null && !workingBitmap.isRecycled()) {
            workingBitmap.recycle();
        }
        workingBitmap = null;
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            filteredBitmap.recycle();
        }
        filteredBitmap = null;
        if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
            frame.bitmap.recycle();
        }
        frame.bitmap = null;
    }

    /**
     * Moves the view up from one height below its place to 0 over 200 ms. If the view has not been
     * laid out, getHeight is 0 and it simply appears.
     */
    private void slideInView(View target) {
        ObjectAnimator animIn = ObjectAnimator.ofFloat(target, "translationY",
                target.getHeight(), 0);
        animIn.setDuration(200);
        // SlideInListener makes the target visible as the animation starts, so the slide can be
        // seen.
        animIn.addListener(new SlideInListener(target));
        animIn.start();
    }

    /**
     * Keeps at most one sticker in edit mode by clearing the previous one before marking the new
     * one.
     */
    private void selectSticker(CandyStickerView1 sticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    // Accessors for the listener classes declared in their own files
    static void applyFilterAsync(CandyProEdit edit, int filterIndex) {
        edit.applyFilterAsync(filterIndex);
    }

    static void showBitmap(CandyProEdit edit, Bitmap bitmap) {
        edit.showBitmap(bitmap);
    }

    static void slideOutView(CandyProEdit edit, View view) {
        edit.slideOutView(view);
    }

    static void addSticker(CandyProEdit edit, String assetPath) {
        edit.addSticker(assetPath);
    }

    /**
     * index must be within filterTypes. The label is hidden again 200 ms later by
     * CandyProEdit$HideFilterNameRunnable.
     */
    private void showFilterName(int index) {
        filterNameLabel
                .setText(CandyFilterTypeHelper.getFilterName(filterTypes[index]));
        filterNameLabel.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new CandyProEdit$HideFilterNameRunnable(this), 200);
    }

    /**
     * Records the bitmap in displayedBitmap along with putting it on screen.
     */
    private void showBitmap(Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
        displayedBitmap = bitmap;
    }

    /**
     * Moves the view down by its own height over 200 ms. The translation stays afterward, and the
     * next slideInView starts from that offset.
     */
    private void slideOutView(View target) {
        ObjectAnimator animOut = ObjectAnimator.ofFloat(target, "translationY", 0,
                target.getHeight());
        animOut.setDuration(200);
        // SlideOutListener sets the target to GONE as soon as the animation starts.
        animOut.addListener(new SlideOutListener(target));
        animOut.start();
    }

    private void addSticker(String assetPath) {
        addStickerFromAsset(assetPath);
    }

    static void showFilterName(CandyProEdit edit, int index) {
        edit.showFilterName(index);
    }

    static void slideInView(CandyProEdit edit, View view) {
        edit.slideInView(view);
    }

    /**
     * The worker thread only reads the filter type and posts the actual change to the UI thread.
     */
    private void applyFilterAsync(final int filterIndex) {
        new Thread(new ApplyFilterRunnable(filterIndex)).start();
    }

    /**
     * Commits the open tool's result. Panels are checked in a fixed order (effect panel, filter
     * list, sticker list, sticker editor), and only the first visible one is handled. When none is
     * open, frame.bitmap is saved and the done screen follows.
     */
    public void handleBackOrSave() {
        if (effectPanel.getVisibility() == View.VISIBLE) {
            // Takes the image currently rendered by the filter view as the committed result.
            frame.bitmap = magicImageView.getBitmap();
            frame.flipped = true;
            showBitmap(frame.bitmap);
            effectPanel.setVisibility(View.GONE);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            editPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.GONE);
        } else if (filterRecycler.getVisibility() == View.VISIBLE) {
            // The filter tool set filteredBitmap to frame.bitmap on opening, so committing before
            // any filter renders keeps the image unchanged.
            frame.bitmap = filteredBitmap;
            frame.flipped = true;
            showBitmap(frame.bitmap);
            filterRecycler.setVisibility(View.GONE);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            editPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.GONE);
            // Removes the swipe listener the filter tool put on the container.
            canvasContainer.setOnTouchListener(null);
        } else if (stickerRecyclerView.getVisibility() == View.VISIBLE) {
            frame.bitmap = filteredBitmap;
            frame.flipped = true;
            showBitmap(frame.bitmap);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            editPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.GONE);
        } else if (editPanel.getVisibility() == View.VISIBLE) {
            // Clearing edit mode on the selected sticker keeps its edit state out of the snapshot.
            // selectedSticker is set whenever a sticker is added.
            if (stickerViews.size() > 0) {
                selectedSticker.setInEdit(false);
            }
            // The snapshot has the container's size, which fitCanvasToImage set to the fitted
            // size. The committed image is therefore at display resolution.
            final Bitmap mainBitmap = Bitmap.createBitmap(canvasContainer.getWidth(),
                    canvasContainer.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing the container captures the photo view with the sticker layer on top.
            canvasContainer.draw(new Canvas(mainBitmap));
            // The stickers are now part of the bitmap, so their views and list entries are
            // dropped.
            stickerLayer.removeAllViews();
            stickerViews.clear();

            filteredBitmap = mainBitmap;
            frame.bitmap = filteredBitmap;
            frame.flipped = true;
            showBitmap(frame.bitmap);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            editPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.GONE);
        } else {
            if (stickerViews.size() > 0) {
                selectedSticker.setInEdit(false);
            }
            String outputPath = imageUtility.saveBitmap(frame.bitmap, null);
            imageUtility.refreshGallery(getActivity(), outputPath);

            // CandyDoneFragment is opened only when saveBitmap returned a path.
            if (outputPath != null) {
                ((CandyBaseActivity) getActivity()).replaceFragment(CandyDoneFragment.class.getName(), CandyDoneFragment.createArguments(outputPath));
            }
        }
    }

    public void onExitRequested() {
        buildExitDialog();
    }

    /**
     * The image fills the screen width unless that makes it taller than the screen minus three bar
     * heights and the action bar. In that case the height is clamped and the width scaled to keep
     * the aspect ratio. Example: a 1080x1920 screen with barHeight 60 and action bar 150 gives a
     * limit of 1590. A 3000x4000 image fits at 1080x1440. A 1000x2000 image would be 2160 tall, so
     * it becomes 795x1590.
     */
    public Point computeFittedSize(Context context, float imageWidth, float imageHeight) {
        CandyAppUtilityMethods appUtil = CandyAppUtilityMethods.getInstance();
        DisplayMetrics metrics = appUtil.getDisplayMetrics(context);
        int screenWidthPx = metrics.widthPixels;
        int screenHeightPx = metrics.heightPixels;
        int barHeight = appUtil.getBarHeight(context);
        float aspectRatio = imageWidth / imageHeight;
        float fittedHeight = screenWidthPx / aspectRatio;
        float fittedWidth = screenWidthPx;
        if (fittedHeight > screenHeightPx - barHeight * 3 - CandyBaseActivity.actionBarHeight) {
            fittedHeight = screenHeightPx - barHeight * 3 - CandyBaseActivity.actionBarHeight;
            fittedWidth = fittedHeight * aspectRatio;
        }
        // The float sizes are truncated toward zero.
        return new Point((int) fittedWidth, (int) fittedHeight);
    }

    /**
     * Relies on onCreate having already set frame, imagePath and imageUtility.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit, container, false);

        touchOverlay = rootView.findViewById(R.id.overlay_view);
        categoryLayout = (RelativeLayout) rootView.findViewById(R.id.category_bar);
        magicImageView = (MagicImageView) rootView.findViewById(R.id.gpu_image_view);
        filterRecycler = (RecyclerView) rootView.findViewById(R.id.filter_recycler);
        filterNameLabel = (TextView) rootView.findViewById(R.id.filter_name_label);

        ((CandyBaseActivity) getActivity()).setBackEnabled(true);
        ((CandyBaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.action_edit);
        ((CandyBaseActivity) getActivity()).showDefaultMenu();

        canvasContainer = (RelativeLayout) rootView.findViewById(R.id.photo_container);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottom_bar);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        photoView = (ImageView) rootView.findViewById(R.id.image_view);
        stickerLayer = (RelativeLayout) rootView.findViewById(R.id.sticker_layer);
        editPanel = (RelativeLayout) rootView.findViewById(R.id.edit_tool_panel);
        categoryToggle = (ImageView) rootView.findViewById(R.id.category_toggle_button);
        stickerGridRecycler = (RecyclerView) rootView.findViewById(R.id.selected_photo_album);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.category_recycler);
        filterButton = (TextView) rootView.findViewById(R.id.filter_text);
        adjustButton = (TextView) rootView.findViewById(R.id.adjust_text);
        stickerButton = (TextView) rootView.findViewById(R.id.sticker_text);
        stickerRecyclerView = (RecyclerView) rootView.findViewById(R.id.filter_recycler_view);
        effectPanel = (LinearLayout) rootView.findViewById(R.id.effects_bar);
        toolTab1 = (TextView) rootView.findViewById(R.id.tool_tab_1);
        toolTab2 = (TextView) rootView.findViewById(R.id.tool_tab_2);
        toolTab3 = (TextView) rootView.findViewById(R.id.tool_tab_3);
        toolTab4 = (TextView) rootView.findViewById(R.id.tool_tab_4);
        toolTab5 = (TextView) rootView.findViewById(R.id.tool_tab_5);
        toolTab0 = (TextView) rootView.findViewById(R.id.tool_tab_0);

        // Tab 5 starts as the selected tab.
        toolTab0.setBackgroundResource(R.drawable.button_tab_unselected);
        toolTab1.setBackgroundResource(R.drawable.button_tab_unselected);
        toolTab2.setBackgroundResource(R.drawable.button_tab_unselected);
        toolTab3.setBackgroundResource(R.drawable.button_tab_unselected);
        toolTab4.setBackgroundResource(R.drawable.button_tab_unselected);
        toolTab5.setBackgroundResource(R.drawable.button_tab_selected);

        // Each tab's listener highlights the tapped tab and unhighlights the rest.
        toolTab0.setOnClickListener(new MyOnClickListener());
        toolTab1.setOnClickListener(new MyOnClickListener1());
        toolTab2.setOnClickListener(new MyOnClickListener2());
        toolTab3.setOnClickListener(new MyOnClickListener3());
        toolTab4.setOnClickListener(new MyOnClickListener4());
        toolTab5.setOnClickListener(new MyOnClickListener5());

        LinearLayoutManager horizontalLayout = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        // Set before any adapter or swipe can index into filterTypes.
        filterTypes = CandyFilterTypeHelper.types;

        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        stickerGridRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        stickerAdapter = new CandyRecyclerViewAdapter(getActivity(), adapterItems);
        stickerAdapter.setOnItemClickListener(this);
        stickerRecyclerView.setAdapter(stickerAdapter);
        stickerRecyclerView.setLayoutManager(horizontalLayout);

        filterButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        categoryToggle.setOnClickListener(this);

        frame.bindSource(imagePath, photoView);
        frame.bitmap = CandyImageUtility.getInstance().decodeBitmap(imagePath, frame.zIndex, frame.rotation);
        // frame.bitmap and workingBitmap start as the same object. The isRecycled checks in
        // recycleBitmaps let that shared bitmap be recycled once.
        workingBitmap = frame.bitmap;

        // Runs after decoding because fitCanvasToImage reads frame.bitmap's size.
        fitCanvasToImage();
        showBitmap(frame.bitmap);
        // Press-and-hold compare against the original file.
        photoView.setOnTouchListener(new MyOnTouchListener());
        return rootView;
    }

    /**
     * Sets the flag only; onResume clears it again.
     */
    public void requestFinish() {
        if (!finishRequested) {
            finishRequested = true;
        }
    }

    /**
     * Makes result the committed, working and filtered image at once and marks it as a committed
     * edit. The canvas is refit because result may differ in size from the previous image.
     */
    public void setEditedBitmap(Bitmap result) {
        frame.bitmap = result;
        workingBitmap = result;
        filteredBitmap = result;
        frame.flipped = true;
        cachedPath = null;
        fitCanvasToImage();
        showBitmap(frame.bitmap);
    }

    @Override
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DisplayMetrics metrics = CandyAppUtilityMethods.getInstance().getDisplayMetrics(getActivity());
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        imageUtility = CandyImageUtility.getInstance();
        if (getArguments() != null && getArguments().containsKey("selected_images")) {
            imagePath = this.getArguments().getStringArrayList("selected_images").get(0);
        }
        // Takes the sticker list of the first saved category.
        stickers = ((CandyStickerCategory) CandySaveSerializableFile
                .getInstance().loadLayouts(getActivity()).stickerCategories.get(0)).stickers;
        // The frame starts at the screen size, with no bitmap and not flipped.
        frame = new CandyFrame(0, 0, screenWidth, screenHeight, false, null);
        frame.zIndex = screenWidth;
        frame.rotation = screenHeight;
        // Created here so stickerViews exists before any sticker is added or any back handler
        // reads its size.
        stickerViews = new ArrayList();
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CandyMagicFilterFactory.init();
        filterRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new CandyFilterAdapter(getActivity(), CandyFilterTypeHelper.types);
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnFilterChangeListener(filterChangeListener);
        // A touch anywhere on the overlay closes an open category panel.
        touchOverlay.setOnTouchListener(new MyOnTouchListener1());
    }

    /**
     * Builds a sticker view from an asset and adds it on top of stickerLayer, filling the layer.
     * The sticker scales from 1.8x to 1x about its center over 500 ms and becomes the selected
     * sticker.
     */
    public void addStickerFromAsset(String assetPath) {
        final CandyStickerView1 stickerView = new CandyStickerView1(getActivity());
        InputStream stream = null;
        try {
            // If opening the asset fails, the exception is only printed and stream stays null.
            stream = getActivity().getAssets().open(assetPath);
        } catch (IOException except) {
            except.printStackTrace();
        }
        Drawable drawable = Drawable.createFromStream(stream, null);
        // The stream is closed once the drawable has been built from it.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException except) {
                except.printStackTrace();
            }
        }
        stickerView.setImageDrawable(drawable);
        // Each sticker gets its own listener holding that view, so delete and reorder act on the
        // right one.
        stickerView.setOperationListener(new StickerOperationListener(stickerView));
        stickerLayer.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Tracked so back, commit and reordering can find every sticker on the layer.
        stickerViews.add(stickerView);
        Animation scaleAnim = new ScaleAnimation(1.8f, 1.0f, 1.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                .5f);
        // Keeps the final 1x scale after the animation ends.
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(500);
        stickerView.startAnimation(scaleAnim);
        selectSticker(stickerView);
    }

	@Override
	public void onItemClick(CandyRecyclerViewAdapter$ItemHolder holder, int index) {
        this.workingBitmap = this.frame.bitmap;
        showBitmap(filteredBitmap);
    }

    /**
     * Discards the open tool's result by showing frame.bitmap again, using the same panel order as
     * handleBackOrSave. With no panel open it finishes only when finishActivity is true; otherwise
     * it does nothing.
     */
    public void handleBackPress(boolean finishActivity) {
        if (effectPanel.getVisibility() == View.VISIBLE) {
            showBitmap(frame.bitmap);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            effectPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        } else if (filterRecycler.getVisibility() == View.VISIBLE) {
            // Restores the filter current when the tool opened, then finds its position for the
            // list highlight. If the type is not found, for example when null, position 0 is used.
            CandyMagicFilterFactory.setCurrentFilterType(selectedFilterType);
            int filterIndex = 0;
            for (int i = 0; i < CandyFilterTypeHelper.types.length; i++) {
                if (selectedFilterType == CandyFilterTypeHelper.types[i]) {
                    filterIndex = i;
                    break;
                }
            }
            ((CandyFilterAdapter) filterRecycler.getAdapter()).setSelectedPosition(filterIndex);
            showBitmap(frame.bitmap);
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            filterRecycler.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            // Removes the swipe listener added when the filter tool opened.
            canvasContainer.setOnTouchListener(null);
        } else if (stickerRecyclerView.getVisibility() == View.VISIBLE) {
            ((CandyBaseActivity) getActivity()).showDefaultMenu();
            showBitmap(frame.bitmap);
            stickerRecyclerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        } else if (editPanel.getVisibility() == View.VISIBLE) {
            // The first back only closes an open category panel. A second back closes the editor
            // and drops the stickers not yet committed.
            if (categoryLayout.getVisibility() == View.VISIBLE) {
                slideOutView(categoryLayout);
                categoryRecycler.setVisibility(View.VISIBLE);
            } else {
                ((CandyBaseActivity) getActivity()).showDefaultMenu();
                stickerLayer.removeAllViews();
                stickerViews.clear();
                showBitmap(frame.bitmap);
                slideOutView(editPanel);
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else if (finishActivity) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), CandyCameraActivity.class);
            // CLEAR_TOP brings back an existing camera activity and removes the activities above
            // it, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
	public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sticker_text:
                ((CandyBaseActivity) getActivity()).showEditMenu();
                stickerRecyclerView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.INVISIBLE);
                slideInView(editPanel);
                break;
            case R.id.category_toggle_button:
                slideOutView(categoryLayout);
                categoryRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.adjust_text:
                ((CandyBaseActivity) getActivity()).showEditMenu();
                // The view is reset before it gets a new bitmap.
                magicImageView.reset();
                if (frame.flipped && frame.bitmap != null) {
                    magicImageView.setImageBitmap(frame.bitmap);
                } else {
                    magicImageView.setImageBitmap(imageUtility.decodeBitmap(frame.path,
                            frame.zIndex, frame.rotation));
                }
                // The thread decodes or reuses the source again and also sets the filter name and
                // list position.
                loadFilteredImageAsync();
                bottomBar.setVisibility(View.INVISIBLE);
                effectPanel.setVisibility(View.VISIBLE);
                // filteredBitmap starts as the committed image so a commit shows it until a filter
                // produces output.
                filteredBitmap = frame.bitmap;
                break;
            case R.id.filter_text:
                ((CandyBaseActivity) getActivity()).showEditMenu();
                // Snapshot used by handleBackPress to undo, and by CandyProEdit$FilterChangeListener
                // to skip rendering.
                selectedFilterType = CandyMagicFilterFactory.getCurrentFilterType();
                bottomBar.setVisibility(View.INVISIBLE);
                filterRecycler.setVisibility(View.VISIBLE);
                // Starting from the committed image means committing without a new filter keeps
                // the image unchanged.
                filteredBitmap = frame.bitmap;
                // Swipes on the container step through the filters while this tool is open.
                canvasContainer.setOnTouchListener(new FilterSwipeListener(getActivity()));
                break;
            case R.id.done_text:
                ((CandyBaseActivity) getActivity()).showEditMenu();
                requestFinish();
                break;
            default:
                break;
        }
    }

    @Override
	public void onResume() {
        finishRequested = false;
        showCategoryList();
        bindMagicView();
        if (selectedFilterType != null) {
            CandyMagicFilterFactory.setCurrentFilterType(selectedFilterType);
        }
        if (pendingPath != null) {
            pendingPath = null;
        }
        super.onResume();
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
        releaseMagicEngine();
        recycleBitmaps();
    }

    /**
     * Press-and-hold compare: the untouched file shows while the finger is down, and the committed
     * result returns on UP or CANCEL.
     */
    class MyOnTouchListener implements View.OnTouchListener {
        @Override
		public boolean onTouch(View v, MotionEvent event) {
            // While the filter tool is open, touches go on to its swipe listener on the container.
            if (filterRecycler.getVisibility() == View.VISIBLE) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The original file is decoded again on every press.
                    photoView.setImageBitmap(imageUtility.decodeBitmap(frame.path,
                            frame.zIndex, frame.rotation));
                    break;
                case MotionEvent.ACTION_MOVE:
                default:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    showBitmap(frame.bitmap);
                    break;
            }
            // Returning true on DOWN keeps the MOVE, UP and CANCEL events coming to this listener.
            return true;
        }
    }

    /**
     * Listens on touchOverlay. When the sticker editor and category panel are both open, any touch
     * slides the panel out and shows the category strip.
     */
    class MyOnTouchListener1 implements View.OnTouchListener {
        MyOnTouchListener1() {
        }

        @Override
		public boolean onTouch(View v, MotionEvent event) {
            if (editPanel.getVisibility() == View.VISIBLE && categoryLayout.getVisibility() == View.VISIBLE) {
                slideOutView(categoryLayout);
                categoryRecycler.setVisibility(View.VISIBLE);
            }
            // Returning false lets the touch continue to the views below.
            return false;
        }
    }

    /**
     * Every one of MyOnClickListener through MyOnClickListener5 does the same thing: the tapped
     * tab gets the selected background and the others the unselected one.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    class MyOnClickListener1 implements View.OnClickListener {
        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    class MyOnClickListener2 implements View.OnClickListener {
        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    class MyOnClickListener3 implements View.OnClickListener {
        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    class MyOnClickListener4 implements View.OnClickListener {
        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    class MyOnClickListener5 implements View.OnClickListener {
        MyOnClickListener5() {
        }

        @Override
		public void onClick(View v) {
            for (TextView tab : new TextView[]{toolTab0, toolTab1, toolTab2, toolTab3, toolTab4, toolTab5}) {
                tab.setBackgroundResource(tab == v ? R.drawable.button_tab_selected : R.drawable.button_tab_unselected);
            }
        }
    }

    /**
     * Runs on a worker thread started by applyFilterAsync.
     */
    class ApplyFilterRunnable implements Runnable {
        final int	filterIndex;

        ApplyFilterRunnable(int i) {
            filterIndex = i;
        }

        @Override
        public void run() {
            // filterIndex comes from the wrapped swipe position, so it is always inside
            // filterTypes.
            final CandyMagicFilterType type = filterTypes[filterIndex];
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onFilterChanged touches views, so it runs on the UI thread.
                    filterChangeListener.onFilterChanged(type, filterIndex);
                }
            });
        }
    }

    class StickerOperationListener implements CandyStickerView1$OperationListener {
        final CandyStickerView1	stickerView;

        StickerOperationListener(CandyStickerView1 view) {
            stickerView = view;
        }

        /**
         * Drops the sticker from both the tracking list and the layer.
         */
        public void onDeleteClick() {
            stickerViews.remove(stickerView);
            stickerLayer.removeView(stickerView);
        }

        /**
         * Moves edit mode from the current sticker to the touched one.
         */
        public void onEdit(CandyStickerView1 sticker) {
            selectedSticker.setInEdit(false);
            selectedSticker = sticker;
            selectedSticker.setInEdit(true);
        }

        /**
         * Compares the sticker's child position in stickerLayer with the last list index. Only the
         * order of stickerViews changes; the layer's child order stays the same.
         */
        public void onTop(CandyStickerView1 sticker) {
            int position = stickerLayer.indexOfChild(sticker);
            if (position != stickerViews.size() - 1) {
                stickerViews.remove(sticker);
                stickerViews.add(sticker);
            }
        }
    }

    /**
     * Turns swipes on the photo container into filter changes while the filter tool is open,
     * wrapping at both ends. Example with 10 filters: a left swipe at 0 goes to 9, and a right
     * swipe at 9 goes to 0. A tap shows the current filter name.
     */
    class FilterSwipeListener extends CandyPhotoTouchListener {
        FilterSwipeListener(Context context) {
            super(context);
        }

        public void onTouchStart(PointF point) {
        }

        public void onTouchTap(PointF point) {
            showFilterName(selectedFilterIndex);
        }

        public void onLongPress(PointF point) {
        }

        public void onTouchDrag(PointF point) {
        }

        public void onTouchEnd(PointF point) {
        }

        public void onSwipeLeft() {
            if (selectedFilterIndex == 0) {
                selectedFilterIndex = filterTypes.length - 1;
            } else {
                selectedFilterIndex--;
            }
            applyFilterAsync(selectedFilterIndex);
        }

        public void onSwipeRight() {
            if (selectedFilterIndex == filterTypes.length - 1) {
                selectedFilterIndex = 0;
            } else {
                selectedFilterIndex++;
            }
            applyFilterAsync(selectedFilterIndex);
        }

        public void onZoom(float zoomFactor) {
        }

        public void onRotation(float rotation) {
        }
    }

    /**
     * Makes the target visible as the slide-in starts, so it can be seen moving into place.
     */
    class SlideInListener implements Animator.AnimatorListener {
        final View	target;

        SlideInListener(View view) {
            target = view;
        }

        public void onAnimationStart(Animator animation) {
            target.setVisibility(View.VISIBLE);
        }

        public void onAnimationRepeat(Animator animation) {
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
        }
    }

    /**
     * Hides the target as the slide-out starts.
     */
    class SlideOutListener implements Animator.AnimatorListener {
        final View	target;

        SlideOutListener(View view) {
            target = view;
        }

        public void onAnimationStart(Animator animation) {
            target.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animation) {
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
        }
    }
}
