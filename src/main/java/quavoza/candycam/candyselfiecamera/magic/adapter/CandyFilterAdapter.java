package quavoza.candycam.candyselfiecamera.magic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import quavoza.candycam.candyselfiecamera.R;
import quavoza.candycam.candyselfiecamera.magic.helper.CandyFilterTypeHelper;
import quavoza.candycam.magicfilter.filter.helper.CandyMagicFilterType;

/**
 * One item per filter type showing its name; the selected item is drawn in another colour.
 */
public class CandyFilterAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final CandyMagicFilterType[] filters;
    private CandyFilterAdapter$onFilterChangeListener listener;
    private int selectedPosition = 0;

    public CandyFilterAdapter(Context context, CandyMagicFilterType[] filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap marks the item, then reports its type and position.
                int position = holder.getAdapterPosition();
                setSelectedPosition(position);
                listener.onFilterChanged(filters[position], position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView.findViewById(R.id.filter_item_name);
        name.setText(CandyFilterTypeHelper.getFilterName(filters[position]));
        name.setTextColor(position == selectedPosition ? Color.YELLOW : Color.WHITE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnFilterChangeListener(CandyFilterAdapter$onFilterChangeListener listener) {
        this.listener = listener;
    }
}
