/*
 * RecyclerView holder for a CheckoutDealsBinding whose root becomes itemView; it keeps no
 * callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericBindingHolder extends RecyclerView.ViewHolder {
    public final CheckoutDealsBinding binding;

    public GenericBindingHolder(CheckoutDealsBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
