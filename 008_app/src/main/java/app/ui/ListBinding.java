/*
 * Holds a ConstraintLayout root, a FrameLayout container and a RecyclerView list, all set once by
 * the constructor, with getRoot returning the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import X._018s;

public final class ListBinding implements _018s {
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final RecyclerView listView;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ListBinding(ConstraintLayout root, FrameLayout frameContainer, RecyclerView listView) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.listView = listView;
    }
}
