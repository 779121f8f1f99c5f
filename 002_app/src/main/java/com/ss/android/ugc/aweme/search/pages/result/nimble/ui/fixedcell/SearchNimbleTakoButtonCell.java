/*
 * List cell that renders a RetryButtonCard as a rounded button with a title, an optional icon and
 * optional exposure tracking. Its container, icon and title views are found lazily through
 * LazyValue providers. onItemViewCreated styles the container once per view, and onBindItemView
 * fills text, click handling, icon and exposure per item. getPovCardAbility supplies the
 * ISearchPovCardAbility by one of two paths chosen from FeatureFlags.abilityMode, which is
 * captured when the cell is built.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.fixedcell;

import app.AbilityHost;
import app.AbilityLocator;
import app.AttrResolver;
import app.ui.ChatManagerHolder;
import app.ClickListener;
import app.ui.ConnectivityChecker;
import app.ContainerViewProvider;
import app.ui.DpConverter;
import app.ExposureListener;
import app.FeatureFlags;
import app.ui.GradientDrawableBuilder;
import app.IconViewProvider;
import app.LazyFactory;
import app.LazyValue;
import app.ListItem;
import app.PovCardAbilityProvider;
import app.RetryButtonCard;
import app.TitleViewProvider;
import app.ui.ViewAlphaUtils;
import app.ui.ViewListenerUtils;
import app.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;

import online.lihon.tiktok.R;

import scope.FragmentScopes;

public final class SearchNimbleTakoButtonCell extends PowerCell {
    public ISearchPovCardAbility povCardAbility;
    /**
     * Captured once per cell. A negative value selects the lazy provider in getPovCardAbility;
     * otherwise lazyPovCardAbility stays null and the locator path is used.
     */
    public final int featureMode = FeatureFlags.abilityMode;
    public final LazyValue lazyPovCardAbility = this.featureMode < 0 ? LazyFactory.create(new PovCardAbilityProvider(this)) : null;
    public final LazyValue containerView = LazyFactory.create(new ContainerViewProvider(this));
    public final LazyValue iconView = LazyFactory.create(new IconViewProvider(this));
    public final LazyValue titleView = LazyFactory.create(new TitleViewProvider(this));

    @Override
    public final int getLayoutId() {
        return R.layout.f5o;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View view = (View) this.containerView.getValue();
        if (view != null) {
            // The same 10 dp radius goes to the background drawable and to
            // ViewAlphaUtils.applyRadius, so the fill and the rounded outline match.
            float radius = DpConverter.dpToPx(10);
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.color = AttrResolver.resolveColor(R.attr.a0q, view.getContext());
            gradientDrawableBuilder.cornerRadius = radius;
            view.setBackground(gradientDrawableBuilder.build(view.getContext()));
            ViewAlphaUtils.applyRadius(view, radius);
        }
    }

    @Override
    public final void onBindItemView(ListItem listItem) {
        // The cast requires the bound item to be a RetryButtonCard; any other ListItem throws
        // ClassCastException.
        RetryButtonCard retryButtonCard = (RetryButtonCard) listItem;
        super.onBindItemView(retryButtonCard);
        TextView textView = (TextView) this.titleView.getValue();
        if (textView != null) {
            textView.setText(retryButtonCard.text);
        }
        View view = (View) this.containerView.getValue();
        if (view != null) {
            // A click listener is set on the container on every bind, not only at view creation.
            ViewUtils.setClickListener(new ClickListener(this), view);
        }
        if (retryButtonCard.showIcon) {
            TuxIconView tuxIconView = (TuxIconView) this.iconView.getValue();
            if (tuxIconView != null) {
                // The icon resource is chosen by the chat manager from the connectivity result for
                // the icon's context.
                tuxIconView.setIconRes(ChatManagerHolder.INSTANCE.getManager().getIconRes(ConnectivityChecker.check(tuxIconView.getContext())));
                // 0 is View.VISIBLE. The else branch uses 8 (View.GONE), so a reused cell does not
                // keep showing an icon from an earlier item that had showIcon set.
                ViewUtils.setVisibility(tuxIconView, 0);
            }
        } else {
            TuxIconView tuxIconView2 = (TuxIconView) this.iconView.getValue();
            if (tuxIconView2 != null) {
                ViewUtils.setVisibility(tuxIconView2, 8);
            }
        }
        if (retryButtonCard.exposureEnabled) {
            View view2 = (View) this.containerView.getValue();
            if (view2 != null) {
                // The exposure listener is attached to the container only for items with
                // exposureEnabled set.
                ViewListenerUtils.addListener(view2, new ExposureListener(this));
            }
        }
    }

    /**
     * In negative mode the lazy value supplies the ability. Otherwise a found ability is cached in
     * povCardAbility. A null result (no host, or nothing located) leaves the field null, so the
     * lookup runs again on the next call.
     */
    public final ISearchPovCardAbility getPovCardAbility() {
        if (this.featureMode < 0) {
            return (ISearchPovCardAbility) this.lazyPovCardAbility.getValue();
        }
        ISearchPovCardAbility iSearchPovCardAbility = this.povCardAbility;
        if (iSearchPovCardAbility == null) {
            AbilityHost host = FragmentScopes.hostOf(this);
            if (host != null) {
                iSearchPovCardAbility = AbilityLocator.find(host, ISearchPovCardAbility.class, null);
            } else {
                iSearchPovCardAbility = null;
            }
            this.povCardAbility = iSearchPovCardAbility;
        }
        return iSearchPovCardAbility;
    }
}
