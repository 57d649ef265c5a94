/*
 * Shows a list of drawable resource ids as strip cells in a RecyclerView. onCreateViewHolder
 * inflates item_strip into an ItemHolder tied to this adapter. onBindViewHolder passes the id at
 * each position to that holder, and taps come back through the listener stored here.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import quavoza.candycam.candyselfiecamera.R;

public class CandyRecyclerViewAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Held by reference. Elements must be Integer resource ids, since bindItem casts each one.
     */
    private List items;
    private CandyRecyclerViewAdapter$OnItemClickListener listener;

    public CandyRecyclerViewAdapter(Context context, List items)
    {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CandyRecyclerViewAdapter$ItemHolder holder = (CandyRecyclerViewAdapter$ItemHolder) viewHolder;
        this.bindItem(holder, position);
    }

    public void bindItem(CandyRecyclerViewAdapter$ItemHolder itemHolder, int position) {
        Integer resourceId = (Integer) this.items.get(position);
        itemHolder.setImage(resourceId);
    }

    public CandyRecyclerViewAdapter$ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_strip, parent, false);
        // attachToRoot is false because RecyclerView attaches the view itself.
        CandyRecyclerViewAdapter$ItemHolder holder = new CandyRecyclerViewAdapter$ItemHolder(view, this);

        return holder;
    }

    public void setOnItemClickListener(CandyRecyclerViewAdapter$OnItemClickListener listener) {
        // Replaces any earlier listener; passing null makes holders ignore taps.
        this.listener = listener;
    }

    public CandyRecyclerViewAdapter$OnItemClickListener getOnItemClickListener() {
        return this.listener;
    }

}
