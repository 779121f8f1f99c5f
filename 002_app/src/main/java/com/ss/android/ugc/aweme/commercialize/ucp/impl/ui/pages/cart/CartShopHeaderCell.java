/*
 * Renders a shop header row in the cart list. onCreateItemView inflates the row, looks up its
 * views and stores them in a CartShopHeaderBinding. onBindItemView then fills that binding from
 * the item's ShopSection: top margin, click handler, name, optional subtitle and optional avatar.
 * The binding field is set only at creation, so binding relies on creation having run for this
 * cell.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart;

import common.CartShopHeaderBinding;
import common.CartShopItem;
import app.ui.DimensionUtils2;
import app.ui.DpConverter;
import app.ui.ImageLoader10;
import app.ui.ListItem2;
import app.ui.ShopSection;
import app.ui.StringUtils10;
import app.ui.UcpServiceRegistry;
import common.ViewFinder;
import common.ViewUtils;

import listeners.ShopClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class CartShopHeaderCell extends PowerCell {
    public CartShopHeaderBinding binding;

    @Override
    public final void onBindItemView(ListItem2 u) {
        CartShopItem item = (CartShopItem) u;
        ShopSection section = item.section;
        boolean showTopMargin = item.showTopMargin;
        CartShopHeaderBinding binding = this.binding;
        // The margin is changed only when the root's params support margins. Any other params type
        // leaves it untouched.
        ViewGroup.LayoutParams layoutParams = (binding == null ? null : binding).root.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        }

        if (params != null) {
            int marginPixels;
            // When showTopMargin is true, the b6r dimension is used in pixels; when it is false,
            // the margin is 0.
            if (showTopMargin) {
                CartShopHeaderBinding binding2 = this.binding;
                marginPixels = DimensionUtils2.getDimenPixels((binding2 == null ? null : binding2).root.getResources(), R.dimen.b6r);
            } else {
                marginPixels = 0;
            }

            // The params are written back only when the margin actually changes, so rebinding with
            // the same value leaves them alone.
            if (params.topMargin != marginPixels) {
                params.topMargin = marginPixels;
                CartShopHeaderBinding binding2 = this.binding;
                ViewUtils.updateLayoutParams((binding2 == null ? null : binding2).root, params);
            }
        }

        CartShopHeaderBinding binding3 = this.binding;
        // A new listener is set on every bind, so a row click always refers to the current item
        // and section.
        ViewUtils.setOnClickListener((binding3 == null ? null : binding3).root, new ShopClickListener(item, section, 30));

        CartShopHeaderBinding binding4 = this.binding;
        binding4 = (binding4 == null ? null : binding4);
        binding4.nameView.setText(section.name);
        CartShopHeaderBinding binding5 = this.binding;
        (binding5 == null ? null : binding5).subtitleView.setText(section.subtitle == null ? "" : section.subtitle);

        CartShopHeaderBinding binding6 = this.binding;
        TuxTextView uncView = (binding6 == null ? null : binding6).subtitleView;
        String subtitle = section.subtitle;
        // The subtitle view is GONE (8) when the subtitle is null or b0.LJJJJIZL returns true for
        // it, and VISIBLE (0) otherwise. Its text was already set to empty for a null subtitle
        // above.
        int visibility = (subtitle == null || b0.LJJJJIZL(subtitle)) ? 8 : 0;
        ViewUtils.setVisibility(visibility, uncView);

        // A null URL becomes empty, so only a non-empty URL shows the avatar container and starts
        // a load.
        String avatarUrl = section.avatarUrl == null ? "" : section.avatarUrl;
        boolean hasAvatar = StringUtils10.isNotEmpty(avatarUrl);

        CartShopHeaderBinding binding7 = this.binding;
        visibility = !hasAvatar ? 8 : 0;
        ViewUtils.setVisibility(visibility, (binding7 == null ? null : binding7).avatarContainer);

        if (hasAvatar) {
            CartShopHeaderBinding binding8 = this.binding;
            (binding8 == null ? null : binding8).avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader10 imageLoader = UcpServiceRegistry.getNavigationService();

            CartShopHeaderBinding binding9 = this.binding;
            SmartImageView view = (binding9 == null ? null : binding9).avatarView;
            imageLoader.load(avatarUrl, view, DpConverter.dpToPx(14.0f), false, false, false, null);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        Context context = parent.getContext();
        int layoutResource = R.layout.idc;
        LayoutInflater inflater = ViewUtils.from(context);
        View root = ViewUtils.inflate(inflater, layoutResource, parent, false);

        // missingId always holds the ID about to be looked up, so the exception below names the
        // first view that was not found. Each lookup runs only after the previous one has
        // succeeded.
        int missingId = R.id.ucp_cart_shop_avatar;
        SmartImageView avatarView = (SmartImageView) ViewFinder.find(R.id.ucp_cart_shop_avatar, root);
        if (avatarView != null) {
            missingId = R.id.ucp_cart_shop_avatar_container;
            FrameLayout avatarContainerView = (FrameLayout) ViewFinder.find(R.id.ucp_cart_shop_avatar_container, root);
            if (avatarContainerView != null) {
                missingId = R.id.ucp_cart_shop_chevron;
                // The chevron must exist for the row to be built, but it is not kept in the
                // binding.
                View chevronView = ViewFinder.find(R.id.ucp_cart_shop_chevron, root);
                if (chevronView != null) {
                    missingId = R.id.ucp_cart_shop_name;
                    TuxTextView nameView = (TuxTextView) ViewFinder.find(R.id.ucp_cart_shop_name, root);
                    if (nameView != null) {
                        missingId = R.id.ucp_cart_shop_subtitle;
                        TuxTextView subtitleView = (TuxTextView) ViewFinder.find(R.id.ucp_cart_shop_subtitle, root);
                        if (subtitleView != null) {
                            // The layout root must be a LinearLayout; any other root type makes
                            // this cast throw.
                            LinearLayout layoutRoot = (LinearLayout) root;
                            binding = new CartShopHeaderBinding(layoutRoot, avatarView, avatarContainerView, nameView, subtitleView);
                            return layoutRoot;
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
