/*
 * Lists image files stored under one assets folder as full-width RecyclerView cells. Each element
 * of items is a file name relative to folder. onBindViewHolder passes that name, with the stored
 * Context, to the holder, which decodes the image synchronously during binding. The click listener
 * is held here and looked up by each holder when it is tapped.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.R;

public class CandyCategoryListAdapter extends
        RecyclerView.Adapter {

    private LayoutInflater inflater;
    ArrayList items;

    String folder;
    private CandyCategoryListAdapter$OnItemClickListener listener;
    /**
     * Needed at bind time for getAssets. It is kept alongside the inflater made from the same
     * Context.
     */
    Context context;

    public CandyCategoryListAdapter(Context context,
                                    ArrayList items, String folder) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.folder = folder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder, int position) {
        CandyCategoryListAdapter$ItemHolder holder = (CandyCategoryListAdapter$ItemHolder) viewHolder;
        this.bindItem(holder, position);
    }

    public void bindItem(CandyCategoryListAdapter$ItemHolder itemHolder, int position) {

        // Elements must be Strings; any other type throws ClassCastException here.
        String itemPath = (String) this.items
                .get(position);

        itemHolder.loadFromAssets(context,folder,itemPath);
    }

    public CandyCategoryListAdapter$ItemHolder createItemHolder(
            ViewGroup parent, int viewType) {
        // Uses the item_category_withwidth layout, whose container the holder then stretches to
        // match its parent.
        View view = inflater.inflate(
                R.layout.item_category_withwidth, parent, false);
        CandyCategoryListAdapter$ItemHolder holder = new CandyCategoryListAdapter$ItemHolder(
                view, this);

        return holder;
    }

    public void setOnItemClickListener(
            CandyCategoryListAdapter$OnItemClickListener listener) {
        this.listener = listener;
    }

    public CandyCategoryListAdapter$OnItemClickListener getOnItemClickListener() {
        return this.listener;
    }

}
