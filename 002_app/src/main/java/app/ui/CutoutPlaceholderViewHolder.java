/*
 * RecyclerView holder that wraps an item view and looks up no child views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CutoutPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public CutoutPlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
