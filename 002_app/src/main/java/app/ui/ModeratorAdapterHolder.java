/*
 * Row holder whose item view is an ItemContainerView and that keeps a final reference to the
 * BaseModeratorAdapter it was given.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ModeratorAdapterHolder extends RecyclerView.ViewHolder {
    public final BaseModeratorAdapter adapter;

    public ModeratorAdapterHolder(BaseModeratorAdapter baseModeratorAdapter, ItemContainerView itemContainerView) {
        super(itemContainerView);
        this.adapter = baseModeratorAdapter;
    }
}
