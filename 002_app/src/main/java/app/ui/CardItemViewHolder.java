/*
 * RecyclerView holder pairing a CardBinding with a CardCallback3; the CardView root is passed to
 * super and becomes itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;
    public final CardCallback3 callback;

    public CardItemViewHolder(CardBinding binding, CardCallback3 callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }
}
