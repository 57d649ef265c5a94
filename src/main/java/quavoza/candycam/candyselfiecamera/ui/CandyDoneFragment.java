package quavoza.candycam.candyselfiecamera.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import quavoza.candycam.candyselfiecamera.utility.CandyAppUtilityMethods;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;

/**
 * Done screen that the editor's save opens. It shows the saved image at the path in its
 * arguments, decoded to about the screen size.
 */
public class CandyDoneFragment extends Fragment {

    public static Bundle createArguments(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics metrics = CandyAppUtilityMethods.getInstance().getDisplayMetrics(getActivity());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageBitmap(CandyImageUtility.getInstance().decodeBitmap(getArguments().getString("path"),
                metrics.widthPixels, metrics.heightPixels));
        return imageView;
    }
}
