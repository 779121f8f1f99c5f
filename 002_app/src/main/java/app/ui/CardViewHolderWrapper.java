/*
 * Adapts an IconCardViewHolder to CardViews, reading each view from the holder on every call.
 * Unlike AltCardViewHolderWrapper, getRoot here returns the holder's contentLayout rather than its
 * outer root. So code that works through CardViews gets the inner content area of this card type.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class CardViewHolderWrapper implements CardViews {

    public final IconCardViewHolder holder;

    public CardViewHolderWrapper(IconCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public FragmentTabLayout getCardButton() {
        return holder.cardButton;
    }

    @Override
    public ViewGroup getRowLayout() {
        return holder.rowLayout;
    }

    @Override
    public TuxTextView getSubtitleView() {
        return holder.subtitleView;
    }

    @Override
    public ButtonView getIconButton() {
        return holder.iconButton;
    }

    @Override
    public ConstraintLayout getBottomLayout() {
        return holder.bottomLayout;
    }

    @Override
    public TuxTextView getTitleView() {
        return holder.titleView;
    }

    @Override
    public LinearLayout getTagLayout() {
        return holder.tagLayout;
    }

    @Override
    public TuxTextView getCountView() {
        return holder.countView;
    }

    @Override
    public ConstraintGroup getGroup() {
        return holder.group;
    }

    /**
     * Returns contentLayout, not holder.root, so layout changes made through CardViews.getRoot
     * affect only the inner content container of an icon card.
     */
    @Override
    public ConstraintLayout getRoot() {
        return holder.contentLayout;
    }
}
