/*
 * Holds a panel whose ConstraintLayout root contains a SwipeControlViewPager; getRoot exposes that
 * layout through the RootViewHolder interface.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintPanelViewHolder implements RootViewHolder {
    public final SwipeControlViewPager pager;
    public final ConstraintLayout root;

    public final View getRoot() {
        return this.root;
    }

    public ConstraintPanelViewHolder(ConstraintLayout constraintLayout, SwipeControlViewPager swipeControlViewPager) {
        this.root = constraintLayout;
        this.pager = swipeControlViewPager;
    }
}
