/*
 * Shows CandyLayoutDefinition thumbnails in a RecyclerView with one selected entry. Each item
 * loads its own thumbnail into the holder's image at thumbSize. The selected position is tinted
 * with colorPrimary, and the cell at position 1 shows an indicator. bindItem tags each frame with
 * its item and position, which the frame's click listener uses to report the item and move the
 * selection.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.model.CandyLayoutDefinition;
import quavoza.candycam.candyselfiecamera.utility.CandyAppUtilityMethods;
import quavoza.candycam.candyselfiecamera.utility.CandyICallBack;

public class CandyLayoutDefAdapter extends RecyclerView.Adapter {

    private Context context;
    public ArrayList items;
    /**
     * Computed once in the constructor from 50 via dpToPx, and read by every holder to size its
     * image.
     */
    int thumbSize;
    /**
     * Starts at 0, so the first item shows as selected until a tap changes it. It is public, so
     * callers can set it directly and then call notifyDataSetChanged.
     */
    public int selectedPosition;
    CandyICallBack callback;

    public CandyLayoutDefAdapter(Context context, ArrayList items,
                                CandyICallBack callback) {
        this.context = context;
        this.items = items;

        this.callback = callback;
        thumbSize = CandyAppUtilityMethods.getInstance()
                .dpToPx(context, 50.0F);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CandyLayoutDefAdapter$ViewHolder) holder, position);
    }

    public void bindItem(CandyLayoutDefAdapter$ViewHolder holder, int position) {

        CandyLayoutDefinition item = (CandyLayoutDefinition) items
                .get(position);

        item.loadThumbnail(holder.image, context, thumbSize);

        if (position == this.selectedPosition) {
            holder.image.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.image.clearColorFilter();
            holder.image.setBackgroundResource(0);
        }

        if (position == 1) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.GONE);
        }

        // the position tag is read back by the click listener to update the selection
        holder.frame.setTag(R.id.tag_first, position);
        holder.frame.setTag(item);
    }

    public CandyLayoutDefAdapter$ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater lf = LayoutInflater.from(parent.getContext());
        View view = lf.inflate(R.layout.item_layoutmask_thumbnail, parent, false);

        CandyLayoutDefAdapter$ViewHolder viewHolder = new CandyLayoutDefAdapter$ViewHolder(this,view);

        return viewHolder;
    }
}
