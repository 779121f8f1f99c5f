/*
 * Holds the views of one card layout in public final fields, filled once by the constructor.
 * getRoot returns the outer ConstraintLayout, which satisfies RootViewHolder.
 * AltCardViewHolderWrapper exposes these same fields through the CardViews interface.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class AltCardViewHolder implements RootViewHolder {

    public final ConstraintLayout root;
    public final ConstraintLayout rowLayout;
    public final TuxTextView titleView;
    public final TuxTextView countView;
    public final TuxTextView subtitleView;
    public final LinearLayout tagLayout;
    public final FragmentTabLayout cardButton;
    public final View divider;
    public final ConstraintGroup group;
    public final ConstraintLayout bottomLayout;
    public final ButtonView iconButton;

    /**
     * Every argument is stored as given, with no null checks, so any view a caller leaves out
     * stays null in its field.
     */
    public AltCardViewHolder(ConstraintLayout root, ConstraintLayout rowLayout, TuxTextView titleView, TuxTextView countView, TuxTextView subtitleView, LinearLayout tagLayout, FragmentTabLayout cardButton, View divider, ConstraintGroup group, ConstraintLayout bottomLayout, ButtonView iconButton) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.tagLayout = tagLayout;
        this.cardButton = cardButton;
        this.divider = divider;
        this.group = group;
        this.bottomLayout = bottomLayout;
        this.iconButton = iconButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
