/*
 * RecyclerView holder for a TextRowBinding whose LinearLayout root becomes itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public TextRowHolder(TextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
