/*
 * RecyclerView holder wrapping a CheckoutOrderSummaryBinding whose root becomes itemView; it keeps
 * no callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionHolder extends RecyclerView.ViewHolder {
    public final CheckoutOrderSummaryBinding binding;

    public SectionHolder(CheckoutOrderSummaryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
