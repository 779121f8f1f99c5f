/*
 * Holds the views of the icon card layout in public final fields set once by the constructor. It
 * carries more views than AltCardViewHolder: icon, close, arrow and badge images plus a separate
 * contentLayout. CardViewHolderWrapper exposes only the subset that CardViews declares. The four
 * images are reachable only through this holder's fields.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class IconCardViewHolder implements RootViewHolder {

    public final ConstraintLayout root;
    public final LinearLayout rowLayout;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final ImageView arrowIcon;
    public final TuxTextView titleView;
    public final TuxTextView countView;
    public final TuxTextView subtitleView;
    public final LinearLayout tagLayout;
    public final FragmentTabLayout cardButton;
    public final ConstraintGroup group;
    public final ConstraintLayout bottomLayout;
    /**
     * Inner container that CardViewHolderWrapper returns as the card root, distinct from the outer
     * root field.
     */
    public final ConstraintLayout contentLayout;
    public final ButtonView iconButton;
    public final ImageView badgeIcon;

    public IconCardViewHolder(ConstraintLayout root, LinearLayout rowLayout, ImageView iconView, ImageView closeIcon, ImageView arrowIcon, TuxTextView titleView, TuxTextView countView, TuxTextView subtitleView, LinearLayout tagLayout, FragmentTabLayout cardButton, ConstraintGroup group, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ButtonView iconButton, ImageView badgeIcon) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.tagLayout = tagLayout;
        this.cardButton = cardButton;
        this.group = group;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.iconButton = iconButton;
        this.badgeIcon = badgeIcon;
    }

    /**
     * Returns the outer root for RootViewHolder callers, while the CardViews wrapper hands out
     * contentLayout instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
