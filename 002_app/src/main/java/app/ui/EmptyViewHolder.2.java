package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView.ViewHolder beyond wrapping the given view.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * View holder without own state.
     *
     * @param view View of the item.
     */
    public EmptyViewHolder(View view) {
        super(view);
    }

}
