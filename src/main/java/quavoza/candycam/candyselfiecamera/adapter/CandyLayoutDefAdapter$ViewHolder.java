/*
 * Holds one layout thumbnail cell and sizes it from the adapter's thumbSize. Its frame is wired to
 * a FrameClickListener that reads the tags bindItem sets.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import quavoza.candycam.candyselfiecamera.R;

public class CandyLayoutDefAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final CandyLayoutDefAdapter adapter;

    FrameLayout frame;
    ImageView image;
    View indicator;

    public CandyLayoutDefAdapter$ViewHolder(CandyLayoutDefAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.frame = (FrameLayout) view.findViewById(R.id.item_frame);
        this.image = (ImageView) view.findViewById(R.id.item_layoutmask_image);
        this.indicator = view.findViewById(R.id.item_layoutmask_indicator);

        this.frame.setPadding(0,0,0,0);
        this.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.image.setPadding(5,5,5,5);
        // The image is 10 px smaller than thumbSize and padded 5 px per side. With a thumbSize of
        // 100, the view is 90 by 90 and the drawable fits into 80 by 80.
        this.image.getLayoutParams().width = adapter.thumbSize - 10;
        this.image.getLayoutParams().height = adapter.thumbSize - 10;

        this.frame.setOnClickListener(new CandyLayoutDefAdapter$ViewHolder$FrameClickListener(this));
    }
}
