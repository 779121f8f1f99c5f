/*
 * Item holder that keeps its root view and the LoadingView found under id fvo.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ContentViewHolder extends BaseItemViewHolder {
    public final View itemView;
    public LoadingView contentView;

    public ContentViewHolder(View itemView, ViewGroup parent) {
        super(itemView, parent);
        View view = itemView;
        this.itemView = view;
        // A view of another type at that id throws ClassCastException here.
        this.contentView = (LoadingView) (Object) view.findViewById(R.id.fvo);
    }
}
