/*
 * RecyclerView holder that wraps one RegionItemView row for the region list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RegionItemViewHolder extends RecyclerView.ViewHolder {
    public RegionItemViewHolder(RegionItemView itemView) {
        super(itemView);
    }
}
