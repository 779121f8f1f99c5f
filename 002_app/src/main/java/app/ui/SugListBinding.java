/*
 * Pairs a FrameLayout root with the RecyclerView that lists suggestions; getRoot returns the
 * FrameLayout, upcast to View, as the binding's root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SugListBinding implements RootViewHolder {
    public final FrameLayout rootView;
    public final RecyclerView sugList;

    public SugListBinding(FrameLayout rootView, RecyclerView sugList) {
        this.rootView = rootView;
        this.sugList = sugList;
    }

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
