/*
 * Bridge cell that uses the same layout GlobalTitleVH passes to its superclass, wrapping each
 * created view in a new GlobalTitleVH.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.title;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeTitleCell extends PdpBridgeBaseCell {

    @Override
    public final int getLayoutId() {
        return R.layout.b4m;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new GlobalTitleVH(view);
    }
}
