/*
 * Bridge cell that inflates the divider layout and wraps it in DividerVH, together with the cell's
 * item view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.divider.DividerVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeDividerCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        ViewGroup viewGroup = (ViewGroup) getItemView();
        // Unlike the desc cells, this holder is built even without a host fragment, because the
        // result of getCurrentFragment is never checked.
        getCurrentFragment();
        return new DividerVH(viewGroup, view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.asa;
    }
}
