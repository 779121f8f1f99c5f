/*
 * Bridge cell whose view holder is a PdpSparkLiteCardHolder, built on the shared container and the
 * given view, with its release tied to the cell lifecycle.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeLynxCell extends PdpBridgeBaseCell {

    @Override
    public final int getLayoutId() {
        return R.layout.as_;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        final PdpSparkLiteCardHolder pdpSparkLiteCardHolder = new PdpSparkLiteCardHolder((ViewGroup) getContainerView(),
                (ViewGroup)view);
        // The observer releases this holder when the cell lifecycle reaches destroy; one observer
        // is added for each holder created.
        getLifecycle().addObserver(new PdpBridgeLynxCell$createViewHolder$1$1(pdpSparkLiteCardHolder));
        return pdpSparkLiteCardHolder;
    }
}
