/*
 * RecyclerView holder for a CheckoutSummaryBinding whose ConstraintLayout root becomes itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryHolder extends RecyclerView.ViewHolder {
    public final CheckoutSummaryBinding binding;

    public SummaryHolder(CheckoutSummaryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
