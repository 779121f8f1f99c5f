/*
 * Recycler view holder for one model-select row. It resolves the image, the selection border
 * overlay and the title text view once, at construction, so ModelSelectAdapter can bind them each
 * time the row is reused.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class ModelSelectViewHolder extends RecyclerView.ViewHolder {
    public final SmartImageView image;
    public final View selectedBorder;
    public final TuxTextView titleView;

    public ModelSelectViewHolder(final View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.imageView);
        selectedBorder = itemView.findViewById(R.id.selectedBorderView);
        titleView = itemView.findViewById(R.id.titleView);
    }
}
