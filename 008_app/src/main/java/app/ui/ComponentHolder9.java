/*
 * Exposes the RowHolder both as the RecyclerView item view and as a typed field, so binders need
 * no cast.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ComponentHolder9 extends RecyclerView.ViewHolder {

    public final RowHolder content;

    public ComponentHolder9(RowHolder content) {
        super(content);
        this.content = content;
    }
}
