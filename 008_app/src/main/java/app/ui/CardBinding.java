/*
 * Holds the views of one card layout: a ConstraintLayout root, a cover ImageView, a RadiusLayout
 * container and a TuxTextView for the item name. All four references are set once by the
 * constructor, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import X._018s;

public final class CardBinding implements _018s {
    public final ConstraintLayout root;
    public final ImageView coverImage;
    public final RadiusLayout containerLayout;
    public final TuxTextView itemName;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public CardBinding(ConstraintLayout root, ImageView coverImage, RadiusLayout containerLayout, TuxTextView itemName) {
        this.root = root;
        this.coverImage = coverImage;
        this.containerLayout = containerLayout;
        this.itemName = itemName;
    }
}
