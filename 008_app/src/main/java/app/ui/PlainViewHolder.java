/*
 * RecyclerView holder that uses the binding root as its item view and keeps no reference to the
 * binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
  public PlainViewHolder(PlainBinding binding) {
    super(binding.root);
  }
}
