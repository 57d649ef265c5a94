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

/**
 * Base for the collage fragments. It holds the screen size, the frames and the selected image
 * paths that subclasses use.
 */
public class CandyBaseCollageFragment extends Fragment {
    FrameLayout topFrame;
    protected DisplayMetrics displayMetrics;
    protected FrameLayout bottomFrame;
    protected CandyAppUtilityMethods utilityMethods;
    protected CandyImageUtility imageUtility;
    protected ArrayList selectedImages;
    protected Point screenSize;
    protected CandyLayoutDefinition layoutDefinition;
    protected FrameLayout centerFrame;

    /**
     * topFrame must already be set, which happens in a(View, Bundle). The returned params are
     * those left on topFrame after the definition resizes it.
     */
    protected ViewGroup.LayoutParams applyLayoutParams(CandyLayoutDefinition definition) {
        definition.applyLayoutSize(topFrame, screenSize);
        return topFrame.getLayoutParams();
    }

    /**
     * With no layoutDefinition set, this does nothing.
     */
    protected void clearLayout() {
        if (layoutDefinition != null) {
            layoutDefinition.recycle();
        }

    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // selectedImages stays null unless the bundle carries the "selected_images" key.
        if (g() != null && g().containsKey("selected_images")) {
            selectedImages = g().getStringArrayList("selected_images");

        }
        utilityMethods = CandyAppUtilityMethods.getInstance();
        imageUtility = CandyImageUtility.getInstance();

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ((CandyBaseActivity) h()).g().a(R.color.AppgreenColor);
        ((CandyBaseActivity) h()).g().a(true);
        super.a(view, savedInstanceState);
        // These frames must be looked up before any call to applyLayoutParams, which reads
        // topFrame.
        topFrame = (FrameLayout) view.findViewById(R.id.frame_top);
        bottomFrame = (FrameLayout) view.findViewById(R.id.frame_bottom);
        displayMetrics = utilityMethods.getDisplayMetrics(h());
    }

    /**
     * Empty hook that subclasses override.
     */
    protected void applyDefinition(CandyLayoutDefinition definition, boolean doFresh) {
    }

    @Override
    public void e() {
        ((CandyBaseActivity) h()).d(false);
        super.e();


    }

    @Override
    public void s() {
        // Recycles the layout before the superclass call.
        clearLayout();
        super.s();
    }
}
