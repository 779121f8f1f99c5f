/*
 * Keeps a sticker item's views in final fields so callers can bind them directly, with getRoot
 * returning the outer FrameLayout given as root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class StickerItemHolder2 implements RootBinding {
    public final FrameLayout rootLayout;
    public final ActionButton2 actionButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout backgroundLayout;
    public final FrameLayout frontLayout;
    public final TuxIconView iconView;
    public final AvatarImageView effectBinder;
    public final LoadingView playerBinder;
    public final TuxTextView labelView;

    /**
     * The views arrive already created; the constructor only copies references and checks nothing,
     * so a null argument stays null in its field.
     */
    public StickerItemHolder2(
            FrameLayout root,
            ActionButton2 actionButton,
            ConstraintLayout contentLayout,
            FrameLayout backgroundLayout,
            FrameLayout frontLayout,
            TuxIconView iconView,
            AvatarImageView effectBinder,
            LoadingView playerBinder,
            TuxTextView labelView,
            TuxTextView secondLabelView) {
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.backgroundLayout = backgroundLayout;
        this.frontLayout = frontLayout;
        this.iconView = iconView;
        this.effectBinder = effectBinder;
        this.playerBinder = playerBinder;
        this.labelView = labelView;
    }

    /**
     * Returns rootLayout, which is final, so every call gives the same instance.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
