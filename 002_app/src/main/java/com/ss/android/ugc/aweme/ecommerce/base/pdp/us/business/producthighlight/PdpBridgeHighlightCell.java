/*
 * Supplies the product highlight cell of the detail list: a fixed layout plus a ProductHighlightVH
 * built from the cell's item view and the given view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.producthighlight;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

public final class PdpBridgeHighlightCell extends PdpBridgeBaseCell {
    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.as_;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        // The fragment is only checked, not passed on; with no fragment attached, no holder is
        // built and IllegalStateException is thrown.
        if (getCurrentFragment() != null) {
            return new ProductHighlightVH((ViewGroup) getItemView(), view);
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeHeaderCell. Ensure PowerList is properly attached to a Fragment.");
    }
}
