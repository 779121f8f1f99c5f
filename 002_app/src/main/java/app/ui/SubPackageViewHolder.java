/*
 * Holds the avatar, name, subscriber-count and container views of the package anchor row. Its
 * layout helper re-centres or top-aligns the name depending on whether the count is gone. bind
 * looks up the package page ability from the item's ability host and registers an
 * AnchorInfoBinder, which then keeps these views in sync with later state.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;

import online.lihon.tiktok.R;

/**
 * ViewHolder for subscription package info: avatar, name, subscriber count and container layout.
 */
public final class SubPackageViewHolder extends ItemFactoryState {

    public final AnimatedImageView avatarView;
    public final StyledTextView nameView;
    public final StyledTextView countView;
    public final ConstraintLayout containerLayout;

    public SubPackageViewHolder(View itemView) {
        super(itemView);
        this.avatarView = itemView.findViewById(R.id.blf);
        this.nameView = itemView.findViewById(R.id.t6c);
        this.countView = itemView.findViewById(R.id.xo9);
        this.containerLayout = itemView.findViewById(R.id.f16);
    }

    /**
     * Adjusts the name view's bias and top margin depending on whether the count view is gone.
     */
    public static void applyPriceConstraints(
            ConstraintLayout containerLayout, StyledTextView nameView, StyledTextView countView) {
        // Cloning copies the container's current constraints, so only the name's bias and top
        // connection change and everything else is kept.
        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
        constraintSet.clone(containerLayout);
        if (countView.getVisibility() == 8) {
            // count hidden
            constraintSet.setBias(0.5f, nameView.getId());
            // With the count gone, a bias of 0.5 and zero margin centre the name vertically.
            constraintSet.connect(nameView.getId(), 3, 0);
        } else {
            // count shown
            constraintSet.setBias(0.0f, nameView.getId());
            // With the count shown, a bias of 0 pins the name to the top with a 10dp margin,
            // leaving room below for the count.
            int marginPx = (int) ResourceUtils.dp2px(10.0f);
            constraintSet.connect(nameView.getId(), 3, marginPx);
        }
        // Nothing reaches the layout until applyTo runs, so the edits above must come before it.
        constraintSet.applyTo(containerLayout);
    }

    @Override
    public final void bind(PackageItemBase m) {
        // The cast requires the bound item to be a PackageItemAssem; any other PackageItemBase
        // throws ClassCastException.
        AbilityHost ability = ((PackageItemAssem) m).abilityHost;
        if (ability != null) {
            ISubPackagePageAbility pkgAbility = AbilityLocator.locate(
                    ability, ISubPackagePageAbility.class, null);
            if (pkgAbility != null) {
                // Each bind registers a new binder; whether it replaces the earlier one depends on
                // setAnchorInfoListener.
                AnchorInfoBinder listener = new AnchorInfoBinder(this);
                pkgAbility.setAnchorInfoListener(listener);
            }
        }
    }
}
