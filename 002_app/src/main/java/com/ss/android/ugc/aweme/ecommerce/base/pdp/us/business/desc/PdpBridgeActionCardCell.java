/*
 * Bridge cell for the product action card. It wraps the inflated view and the cell's item view in
 * a ProductActionCardViewHolder and, unlike the other desc cells, does not check for a host
 * fragment.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeActionCardCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new ProductActionCardViewHolder(view, (ViewGroup) getItemView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.av9;
    }
}
