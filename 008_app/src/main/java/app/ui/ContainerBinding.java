/*
 * Holds four view references set once in the constructor: the ConstraintLayout root, an
 * ActionButton, a tab view and a FrameLayout for the card facet, with getRoot returning the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import X._018s;

public final class ContainerBinding implements _018s {
    public final ConstraintLayout root;
    public final ActionButton actionButton;
    public final View tabView;
    public final FrameLayout cardFacet;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ContainerBinding(ConstraintLayout root, ActionButton actionButton, View tabView, FrameLayout cardFacet) {
        this.root = root;
        this.actionButton = actionButton;
        this.tabView = tabView;
        this.cardFacet = cardFacet;
    }
}
