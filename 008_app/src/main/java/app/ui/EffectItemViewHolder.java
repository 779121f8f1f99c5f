/*
 * Wraps an OperatorItemHolder row and keeps it typed in view, so adapters bind it without casting
 * itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectItemViewHolder extends RecyclerView.ViewHolder {
    public final OperatorItemHolder view;

    public EffectItemViewHolder(OperatorItemHolder view) {
        super(view);
        this.view = view;
    }
}
