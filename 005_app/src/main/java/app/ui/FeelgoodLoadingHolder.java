/*
 * RecyclerView holder that only wraps a loading view, adding no binding logic of its own.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FeelgoodLoadingHolder
        extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public FeelgoodLoadingHolder(FeelgoodLoadingView view) {
        super(view);
    }
}
