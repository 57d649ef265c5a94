/*
 * Shows one image above a horizontal strip of filters and applies the chosen filter through the
 * magic filter engine. onCreate builds frame from the shared CandyBaseActivity.currentFrame, and
 * onCreateView finds the image view and the strip. onViewCreated resets the filter factory,
 * connects the adapter to the change listener, builds the engine on the image view and then loads
 * the bitmap. setBitmapCallback asks the view for the filtered result; CandyFilterFrag$MyICallBack
 * stores it on frame, and its runnable copies it into currentFrame and finishes the activity.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;
import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter;
import quavoza.candycam.candyselfiecamera.magic.adapter.CandyFilterAdapter$onFilterChangeListener;
import quavoza.candycam.candyselfiecamera.magic.helper.CandyFilterTypeHelper;
import quavoza.candycam.candyselfiecamera.model.CandyFrame;
import quavoza.candycam.candyselfiecamera.utility.CandyImageUtility;
import quavoza.candycam.magicfilter.CandyMagicEngine$Builder;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterFactory;
import quavoza.candycam.magicfilter.widget.MagicImageView;

public class CandyFilterFrag extends Fragment {
    RecyclerView recyclerView;
    CandyFrame frame;
    MagicImageView imageView;
    private CandyImageUtility imageUtility;
    private Bitmap bitmap;
    private CandyFilterAdapter$onFilterChangeListener filterChangeListener = new CandyFilterFrag$MyonFilterChangeListener(this);

    private void setupEngine() {
        new CandyMagicEngine$Builder().build(imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, null, false);
        imageView = (MagicImageView) view.findViewById(R.id.magic_image_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        return view;
    }


    /**
     * imageView is set in onCreateView, so this can only be called once the view exists.
     */
    public void setBitmapCallback() {
        imageView.getResultBitmap(new CandyFilterFrag$MyICallBack(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the shared current frame before any view exists, so onViewCreated can read
        // its flags, path and bitmap.
        frame = new CandyFrame(CandyBaseActivity.currentFrame);
        imageUtility = CandyImageUtility.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CandyMagicFilterFactory.reset();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        CandyFilterAdapter filterAdapter = new CandyFilterAdapter(getActivity(), CandyFilterTypeHelper.filterTypes);
        recyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnFilterChangeListener(filterChangeListener);
        // The engine is built on imageView, which exists only after onCreateView, so it is set up
        // here and not in onCreate.
        setupEngine();
        // A flipped frame already holds its bitmap in memory; otherwise the image is decoded from
        // its file path using the frame's zIndex and rotation.
        if (frame.flipped) {
            bitmap = frame.bitmap;
        } else {
            bitmap = imageUtility.decodeBitmap(frame.path, frame.zIndex, frame.rotation);
        }

        imageView.setImageBitmap(bitmap);
    }


    @Override
    public void onDestroyView() {
        // Releases the view before the fragment view goes away; a later onViewCreated builds the
        // engine again on the new view.
        imageView.release();
        super.onDestroyView();
    }
}
