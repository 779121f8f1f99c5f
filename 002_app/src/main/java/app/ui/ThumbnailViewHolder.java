/*
 * RecyclerView holder whose item view is itself the ActionButton2 it exposes; constructing it with
 * any other view type throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ActionButton2 thumbnailView;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.thumbnailView = (ActionButton2) view;
    }
}
