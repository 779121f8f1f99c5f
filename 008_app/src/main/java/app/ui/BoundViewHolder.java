/*
 * RecyclerView holder whose item view is the binding root; it keeps the binding so bind code can
 * reach its views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundViewHolder extends RecyclerView.ViewHolder {
  public final BoundBinding binding;

  public BoundViewHolder(BoundBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
