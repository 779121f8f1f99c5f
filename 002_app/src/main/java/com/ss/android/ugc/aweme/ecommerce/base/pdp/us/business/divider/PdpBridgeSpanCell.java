/*
 * Bridge cell that wraps the inflated span layout in SpanVH. It passes the inflated view first and
 * the item view second, the reverse of the order DividerVH takes.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.divider.SpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeSpanCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new SpanVH(view, (ViewGroup) getItemView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.as_;
    }
}
