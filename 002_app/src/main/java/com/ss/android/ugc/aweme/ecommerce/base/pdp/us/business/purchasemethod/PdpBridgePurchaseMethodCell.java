/*
 * Supplies the purchase method cell of the detail list: a fixed layout plus a PdpPurchaseMethodVH
 * that receives the item view, the host fragment and the given view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.purchasemethod;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

public final class PdpBridgePurchaseMethodCell extends PdpBridgeBaseCell {
    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.atu;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        Fragment currentFragment = getCurrentFragment();
        // The host must be an ECBaseFragment for the cast to pass; with no fragment,
        // IllegalStateException is thrown before any holder exists.
        if (currentFragment != null) {
            return new PdpPurchaseMethodVH((ViewGroup) getItemView(), (ECBaseFragment) currentFragment, view);
        }
        throw new IllegalStateException("Fragment not found for PdpBridgePurchaseMethodCell. Ensure PowerList is properly attached to a Fragment.");
    }
}
