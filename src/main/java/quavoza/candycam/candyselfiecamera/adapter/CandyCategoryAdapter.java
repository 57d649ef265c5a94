/*
 * Shows a list of Drawables as category thumbnails in a RecyclerView. onCreateViewHolder inflates
 * item_category into an ItemHolder that keeps a reference back to this adapter. onBindViewHolder
 * hands the drawable at each position to that holder, and clicks flow from the holder back through
 * getOnItemClickListener.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;

public class CandyCategoryAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. Each element must be a Drawable or bindItem throws
     * ClassCastException, and the caller's changes to the list show only after the usual notify
     * calls.
     */
    private ArrayList items;
    private CandyCategoryAdapter$OnItemClickListener listener;

    public CandyCategoryAdapter(Context context, ArrayList items)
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
        CandyCategoryAdapter$ItemHolder holder = (CandyCategoryAdapter$ItemHolder) viewHolder;
        this.bindItem(holder, position);
    }

    public void bindItem(CandyCategoryAdapter$ItemHolder itemHolder, int position) {
        Drawable drawable = (Drawable) this.items.get(position);
        itemHolder.setImage(drawable);
    }

    public CandyCategoryAdapter$ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // gives the view layout params of the parent's type.
        View view = inflater.inflate(R.layout.item_category, parent, false);
        CandyCategoryAdapter$ItemHolder holder = new CandyCategoryAdapter$ItemHolder(view, this);

        return holder;
    }

    public void setOnItemClickListener(CandyCategoryAdapter$OnItemClickListener listener) {
        this.listener = listener;
    }

    public CandyCategoryAdapter$OnItemClickListener getOnItemClickListener() {
        return this.listener;
    }

}
