/*
 * Wraps a PlaceholderItemView as a RecyclerView holder whose viewType constant is 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;


    public SearchPlaceholderViewHolder(PlaceholderItemView placeholderItemView) {
        super(placeholderItemView);
    }
}
