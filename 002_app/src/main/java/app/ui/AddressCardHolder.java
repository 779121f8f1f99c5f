/*
 * RecyclerView holder pairing a CheckoutCardBinding with a CheckoutViewCallback; super receives
 * binding.root, so that root becomes the holder's itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressCardHolder extends RecyclerView.ViewHolder {
    public final CheckoutCardBinding binding;
    public final CheckoutViewCallback callback;

    public AddressCardHolder(CheckoutCardBinding binding, CheckoutViewCallback callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }
}
