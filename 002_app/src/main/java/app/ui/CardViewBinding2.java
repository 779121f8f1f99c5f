/*
 * Binds an inflated card layout by locating its required status child and keeping it together with
 * the root.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.lihon.tiktok.R;

public final class CardViewBinding2 implements ViewRootBinding {
    public final ConstraintLayout root;
    public final StatusView statusView;

    public CardViewBinding2(ConstraintLayout root, StatusView statusView) {
        this.root = root;
        this.statusView = statusView;
    }

    public static CardViewBinding2 bind(View view) {
        // A missing child fails at once with a NullPointerException naming the resource, instead
        // of returning a partial binding.
        StatusView statusView = (StatusView)ViewFinder.find(R.id.x73, view);
        if (statusView == null) {
            String resourceName = view.getResources().getResourceName(R.id.x73);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The passed view itself must be the ConstraintLayout root; any other type fails this
            // cast.
            ConstraintLayout root = (ConstraintLayout)view;
            return new CardViewBinding2(root, statusView);
        }
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
