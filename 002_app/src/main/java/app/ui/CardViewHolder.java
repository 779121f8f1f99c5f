/*
 * Holder whose item view is a TitleHolder. The same view is also kept, typed, in container.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TitleHolder container;

    public CardViewHolder(TitleHolder titleHolder) {
        super(titleHolder);
        this.container = titleHolder;
    }
}
