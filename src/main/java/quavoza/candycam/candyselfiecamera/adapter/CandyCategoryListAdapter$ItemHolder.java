/*
 * Holds one full-width category cell whose image is decoded from the app's assets when bound. The
 * adapter calls loadFromAssets with its folder and the item's file name. A tap forwards the holder
 * and its adapter position to whatever listener the adapter has at that moment.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import quavoza.candycam.candyselfiecamera.R;

public class CandyCategoryListAdapter$ItemHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private CandyCategoryListAdapter adapter;
    ImageView imageView;
    InputStream stream = null;
    Drawable drawable;
    View container;

    public CandyCategoryListAdapter$ItemHolder(View itemView, CandyCategoryListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.adapter = adapter;
        this.imageView = (ImageView) itemView
                .findViewById(R.id.item_category_thumbnail);

        this.container = itemView
                .findViewById(R.id.item_category_container);

        // Overrides the width the item layout gives the container, so the container fills its
        // parent's width.
        this.container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Builds the asset path as folder, slash, filepath; for example, folder frames and file 01.png
     * give frames/01.png. It then decodes the stream into a Drawable, closes the stream and shows
     * the result. An IOException from open or close is only printed, not rethrown.
     */
    public void loadFromAssets(Context context, String folder, String filepath) {

        try {
            stream = context.getAssets().open(
                    folder + "/" + filepath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        drawable = Drawable.createFromStream(stream, null);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View view) {
        CandyCategoryListAdapter$OnItemClickListener listener = this.adapter.getOnItemClickListener();

        if (listener != null) {
            listener.onItemClick(this, this.getAdapterPosition());
        }
    }
}
