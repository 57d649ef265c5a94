/*
 * Holds one strip cell that shows a drawable resource by id. A tap forwards the holder and its
 * adapter position to the adapter's listener, if one is set at that moment.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import quavoza.candycam.candyselfiecamera.R;

public class CandyRecyclerViewAdapter$ItemHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private CandyRecyclerViewAdapter adapter;
    ImageView imageView;

    public CandyRecyclerViewAdapter$ItemHolder(View itemView, CandyRecyclerViewAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.adapter = adapter;
        this.imageView = (ImageView) itemView
                .findViewById(R.id.item_category_thumbnail);
    }

    /**
     * Unboxes the Integer, so a null id throws NullPointerException.
     */
    public void setImage(Integer resourceId) {
        this.imageView.setImageResource(resourceId);
    }

    @Override
    public void onClick(View view) {
        // Read on each click, so a listener set after binding still applies.
        CandyRecyclerViewAdapter$OnItemClickListener listener = this.adapter
                .getOnItemClickListener();

        if (listener != null) {
            listener.onItemClick(this, this.getAdapterPosition());
        }

    }
}
