/*
 * Supplies the product recommendation cell of the detail list: a fixed layout plus a
 * PdpProductRecommendVH built from the cell's item view and the given view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

public final class PdpBridgeRecommendCell extends PdpBridgeBaseCell {
    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.atq;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        // Building a holder requires an attached fragment, though the holder itself never receives
        // it; otherwise IllegalStateException is thrown.
        if (getCurrentFragment() != null) {
            return new PdpProductRecommendVH((ViewGroup) getItemView(), view);
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeRecommendCell. Ensure PowerList is properly attached to a Fragment.");
    }
}
