/*
 * Bridge cell that wraps the notice layout in ProductNoticeViewHolderV2. The cell's host fragment
 * is passed to the holder, so the holder cannot be built without one.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import online.lihon.tiktok.R;

public final class PdpBridgeNoticeCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        androidx.fragment.app.Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // The host fragment is cast to ECBaseFragment, so a fragment of another type makes
            // this line throw ClassCastException rather than the IllegalStateException below.
            return new ProductNoticeViewHolderV2((ViewGroup) getItemView(), (ECBaseFragment) currentFragment, view);
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeNoticeCell. Ensure PowerList is properly attached to a Fragment.");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ava;
    }
}
