/*
 * Renders a one-pixel, full-width strip at the top of the product page body list and colours it
 * from a theme attribute chosen per item.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import helpers.AttrResolver;
import app.ui.ListItem2;
import helpers.TopAnchorItem;
import helpers.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.EcPdpLockupFrameworkUpgradeConfig;

public final class PdpBodyTopAnchorCell extends PowerCell {
    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View view = new View(parent.getContext());

        // -1 is MATCH_PARENT, so the strip spans the list width at 1 px high.
        ViewUtils.setLayoutParams(view, new RecyclerView.LayoutParams(-1, 1));

        // 2 marks the view as not important for accessibility, so screen readers skip it.
        view.setImportantForAccessibility(2);

        return view;
    }

    @Override
    public final void onBindItemView(ListItem2 itemData) {
        TopAnchorItem it = (TopAnchorItem) itemData;
        super.onBindItemView(it);

        int baseColor;
        // The first attribute applies only when the item's cached flag is off and the upgrade
        // config is not on; either one being on picks the second.
        if (!it.featureEnabledCache && !EcPdpLockupFrameworkUpgradeConfig.isUpgraded()) {
            baseColor = online.lihon.tiktok.R.attr.ed;
        } else {
            baseColor = online.lihon.tiktok.R.attr.bx;
        }
        Integer color = AttrResolver.resolve(baseColor, itemView.getContext());
        // If the attribute resolves to nothing, the background is not set and keeps its previous
        // value.
        if (color != null) {
            itemView.setBackgroundColor(color);
        }
    }
}
