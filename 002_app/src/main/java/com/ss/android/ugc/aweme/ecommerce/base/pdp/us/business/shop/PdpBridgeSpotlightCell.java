/*
 * Provides the spotlight module cell, pairing the az7 layout with a SpotlightVH. The holder is
 * built from the supplied view and the cell's item view cast to a ViewGroup.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.spotlight.SpotlightVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeSpotlightCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new SpotlightVH(view, (ViewGroup) getItemView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.az7;
    }
}
