/*
 * Adapts an AltCardViewHolder to CardViews so card code can read its views without knowing the
 * concrete holder. Each getter reads the matching holder field on every call, so nothing is cached
 * here. getRoot returns the holder's outer root layout.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class AltCardViewHolderWrapper implements CardViews {

    public final AltCardViewHolder holder;

    public AltCardViewHolderWrapper(AltCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public FragmentTabLayout getCardButton() {
        return holder.cardButton;
    }

    @Override
    public ViewGroup getRowLayout() {
        // The holder's row is a ConstraintLayout, returned here under the wider ViewGroup type
        // that CardViews declares.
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

    @Override
    public ConstraintLayout getRoot() {
        return holder.root;
    }
}
