/*
 * RecyclerView holder pairing an AddressCardBinding with a CheckoutViewCallback; the binding's
 * ConstraintLayout root is passed to super as itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentCardHolder extends RecyclerView.ViewHolder {
    public final AddressCardBinding binding;
    public final CheckoutViewCallback callback;

    public PaymentCardHolder(AddressCardBinding binding, CheckoutViewCallback callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }
}
