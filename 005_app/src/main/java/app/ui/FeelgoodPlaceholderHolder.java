/*
 * RecyclerView holder that only wraps a placeholder view, adding no binding logic of its own.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FeelgoodPlaceholderHolder
        extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public FeelgoodPlaceholderHolder(FeelgoodPlaceholderView view) {
        super(view);
    }
}
