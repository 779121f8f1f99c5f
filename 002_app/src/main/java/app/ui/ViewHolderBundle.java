/*
 * Holds the views of one info panel, together with its binder and canvas panel, all set once at
 * construction. EffectInfoUpdater reads container from here to collapse the panel when no effect
 * is found. Any field may be null; that code checks container before using it.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class ViewHolderBundle {
    public final View titleView;
    public final View subtitleView;
    public final View iconView;
    public final View actionView;
    public final View closeView;
    public final TuxTextView descriptionView;
    public final AvatarImageView badge;
    public final View container;
    public final View overlayView;
    public final PanelBinder binder;
    public final CanvasPanel viewModel;

    public ViewHolderBundle(TuxTextView titleView, View subtitleView, View iconView, View actionView, View closeView, TuxTextView descriptionView, AvatarImageView badge, View container, View overlayView, PanelBinder binder, CanvasPanel viewModel) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.closeView = closeView;
        this.descriptionView = descriptionView;
        this.badge = badge;
        this.container = container;
        this.overlayView = overlayView;
        this.binder = binder;
        this.viewModel = viewModel;
    }
}
