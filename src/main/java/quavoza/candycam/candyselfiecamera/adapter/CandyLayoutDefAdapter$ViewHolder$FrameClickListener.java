/*
 * Handles taps on a layout thumbnail. It reports the tapped item to the adapter's callback, marks
 * its position as selected and redraws every cell.
 */
package quavoza.candycam.candyselfiecamera.adapter;

import android.view.View;

import quavoza.candycam.candyselfiecamera.R;

class CandyLayoutDefAdapter$ViewHolder$FrameClickListener implements View.OnClickListener {

    final CandyLayoutDefAdapter$ViewHolder holder;

    CandyLayoutDefAdapter$ViewHolder$FrameClickListener(CandyLayoutDefAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Runs before selectedPosition changes, so the callback still sees the previous selection.
        holder.adapter.callback.onResult(view.getTag());
        holder.adapter.selectedPosition = ((Integer) view.getTag(R.id.tag_first)).intValue();
        holder.adapter.notifyDataSetChanged();
    }
}
