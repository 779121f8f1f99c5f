/*
 * RecyclerView holder whose item view is a BlockSelectionHost.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public ItemViewHolder5(BlockSelectionHost itemView) {
        super(itemView);
    }
}
