/*
 * Provides the shop performance module cell, pairing the auq layout with a USSESShopPerfVH. The
 * view holder receives both the supplied view and the cell's item view as a ViewGroup.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeSESShopPerfCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new USSESShopPerfVH(view, (ViewGroup) getItemView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.auq;
    }
}
