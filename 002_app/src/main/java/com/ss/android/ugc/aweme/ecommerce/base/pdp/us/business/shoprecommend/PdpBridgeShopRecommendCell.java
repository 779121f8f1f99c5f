/*
 * Provides the shop recommendation cell, pairing the au7 layout with a PdpShopRecommendVH. It is
 * built from the item view, the current fragment as an ECBaseFragment, and the supplied view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import online.lihon.tiktok.R;

public final class PdpBridgeShopRecommendCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        Fragment currentFragment = getCurrentFragment();
        // Creating the holder requires an attached fragment; without one this throws
        // IllegalStateException instead of building the view holder.
        if (currentFragment == null) {
            throw new IllegalStateException("Fragment not found for PdpBridgeShopRecommendCell. Ensure PowerList is properly attached to a Fragment.");
        }
        return new PdpShopRecommendVH((ViewGroup) getItemView(), (ECBaseFragment) currentFragment, view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.au7;
    }
}
