/*
 * Holds one category thumbnail cell. setImage shows a drawable chosen by the adapter, and a tap on
 * the whole row is forwarded with the holder and its adapter position.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import quavoza.candycam.candyselfiecamera.R;

public class CandyCategoryAdapter$ItemHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private CandyCategoryAdapter adapter;
    ImageView imageView;

    public CandyCategoryAdapter$ItemHolder(View itemView, CandyCategoryAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.adapter = adapter;
        this.imageView = (ImageView) itemView
                .findViewById(R.id.item_category_thumbnail);
    }

    public void setImage(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View view) {
        // The listener is fetched on every click rather than stored, so one set on the adapter
        // after this holder was created still gets clicks. With none set, the click is dropped.
        CandyCategoryAdapter$OnItemClickListener listener = this.adapter
                .getOnItemClickListener();

        if (listener != null) {
            listener.onItemClick(this, this.getAdapterPosition());
        }

    }
}
