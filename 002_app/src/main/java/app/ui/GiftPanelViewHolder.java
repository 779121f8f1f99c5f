/*
 * Immutable holder that bundles the gift panel's header, body, containers, title, overlay, root
 * layout and helper objects. Each is set once in the constructor and read through public final
 * fields.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Holds the gift panel's views. */
public final class GiftPanelViewHolder
{
    public final View headerView;
    public final View bodyView;
    public final ViewGroup listContainer;
    public final ViewGroup bodyContainer;
    public final ViewGroup footerContainer;
    public final View divider;
    public final AvatarView6 overlay;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final View actionBar;
    public final View emptyView;
    public final ExpandableTextHolder presenter;

    public GiftPanelViewHolder(
            View headerView, View bodyView, ViewGroup listContainer,
            ViewGroup bodyContainer, ViewGroup footerContainer, GiftPanelHost divider,
            AvatarView6 overlay, TextView titleView, ConstraintLayout rootLayout,
            LineLimitTextView actionBar, View emptyView, ExpandableTextHolder presenter)
    {
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.listContainer = listContainer;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        // The constructor accepts only a GiftPanelHost here but stores it as a plain View.
        // GiftPanelHost must therefore be a View subtype, and readers of this field see only View.
        this.divider = divider;
        this.overlay = overlay;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        // Narrowed in the same way: only a LineLimitTextView can be passed, and it is held as
        // View.
        this.actionBar = actionBar;
        this.emptyView = emptyView;
        this.presenter = presenter;
    }
}
