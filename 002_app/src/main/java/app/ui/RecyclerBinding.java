/*
 * Holds a ConstraintLayout root with an icon, a CheckoutTotalView header, a RecyclerView and an
 * inner ConstraintLayout container. The constructor stores each view as given, without null
 * checks.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;

public final class RecyclerBinding implements RootViewHolder {
    public final ConstraintLayout root;
    public final TuxIconView iconView;
    public final CheckoutTotalView header;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;

    public RecyclerBinding(ConstraintLayout root,
                           TuxIconView iconView,
                           CheckoutTotalView header,
                           RecyclerView recyclerView,
                           ConstraintLayout container) {
        this.root = root;
        this.iconView = iconView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * Returns the outer root, not the inner container, so RootViewHolder callers always receive
     * the top-level view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
