/*
 * Provides the page-wide skeleton placeholder cell, pairing the aub layout with a
 * PdpGlobalSkeletonVH built from the supplied view and the cell's item view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.skeleton;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeSkeletonCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        return new PdpGlobalSkeletonVH(view, (ViewGroup) getItemView());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aub;
    }
}
