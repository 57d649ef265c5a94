/*
 * Base fragment for the collage screens. onCreate reads the chosen image paths from the
 * "selected_images" argument and fetches the two utility singletons. onViewCreated sets up the
 * action bar, finds the top and bottom frames and reads the display metrics. onDestroy recycles
 * the current layout definition. Subclasses depend on this order, because topFrame, bottomFrame
 * and displayMetrics are set only once the view exists.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.utility.CandyAppUtilityMethods;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;

public class CandyBaseCollageFragment extends Fragment {
    FrameLayout topFrame;
    protected DisplayMetrics displayMetrics;
    protected FrameLayout bottomFrame;
    protected CandyAppUtilityMethods utilityMethods;
    protected CandyImageUtility imageUtility;
    /**
     * Stays null when the fragment has no arguments or when the arguments lack the
     * "selected_images" key.
     */
    protected ArrayList selectedImages;
    protected Point screenSize;
    protected CandyLayoutDefinition layoutDefinition;
    protected FrameLayout centerFrame;

    /**
     * topFrame must already be set, which happens in onViewCreated. The returned params are
     * those left on topFrame after the definition resizes it.
     */
    protected ViewGroup.LayoutParams applyLayoutParams(CandyLayoutDefinition definition) {
        definition.applyLayoutSize(topFrame, screenSize);
        return topFrame.getLayoutParams();
    }

    /**
     * Does nothing while layoutDefinition is null, so a fragment destroyed before any definition
     * was set skips recycling.
     */
    protected void clearLayout() {
        if (layoutDefinition != null) {
            layoutDefinition.recycle();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("selected_images")) {
            selectedImages = getArguments().getStringArrayList("selected_images");

        }
        utilityMethods = CandyAppUtilityMethods.getInstance();
        imageUtility = CandyImageUtility.getInstance();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((CandyBaseActivity) getActivity()).getSupportActionBar().setTitle(R.color.AppgreenColor);
        ((CandyBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onViewCreated(view, savedInstanceState);
        // These are null when the subclass layout has no frame_top or frame_bottom view, and
        // applyLayoutParams then cannot resize topFrame.
        topFrame = (FrameLayout) view.findViewById(R.id.frame_top);
        bottomFrame = (FrameLayout) view.findViewById(R.id.frame_bottom);
        displayMetrics = utilityMethods.getDisplayMetrics(getActivity());
    }

    protected void applyDefinition(CandyLayoutDefinition definition, boolean doFresh) {
    }

    @Override
    public void onDestroyView() {
        ((CandyBaseActivity) getActivity()).setBackEnabled(false);
        super.onDestroyView();


    }

    @Override
    public void onDestroy() {
        // The definition is recycled once per fragment lifetime, in onDestroy and not in
        // onDestroyView.
        clearLayout();
        super.onDestroy();
    }
}
