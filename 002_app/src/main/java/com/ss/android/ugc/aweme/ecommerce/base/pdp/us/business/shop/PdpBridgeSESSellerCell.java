/*
 * Builds the seller module cell of the product page, choosing one of three view holder classes and
 * layouts from the view type given when the item view is created. onCreateItemView records that
 * type first, so getLayoutId and createViewHolder return matching choices.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import online.lihon.tiktok.R;

public final class PdpBridgeSESSellerCell extends PdpBridgeBaseCell<USSESSellerModuleVO, AbsFullSpanVH<USSESSellerModuleVO>> {
    /**
     * Last view type passed to onCreateItemView. It defaults to 0, which selects the base variant.
     */
    public int viewType;

    @Override
    public final AbsFullSpanVH<USSESSellerModuleVO> createViewHolder(View view) {
        Fragment currentFragment = getCurrentFragment();
        // The view holders take an ECBaseFragment, so a cell that is not attached to a fragment
        // fails here. A fragment of any other type fails at the cast.
        if (currentFragment == null) {
            throw new IllegalStateException("Fragment not found for PdpBridgeSESSellerCell. Ensure PowerList is properly attached to a Fragment.");
        }
        ECBaseFragment eCBaseFragment = (ECBaseFragment) currentFragment;
        // For example, 55002 gives USSESSellerModuleV2VH, 55003 gives USSESSellerModuleV3VH, and
        // any other value, such as 0, gives USSESSellerModuleVH.
        int i = this.viewType;
        if (i == 55002) {
            return new USSESSellerModuleV2VH((ViewGroup) getItemView(), eCBaseFragment, view);
        }
        if (i != 55003) {
            return new USSESSellerModuleVH((ViewGroup) getItemView(), eCBaseFragment, view);
        }
        return new USSESSellerModuleV3VH((ViewGroup) getItemView(), eCBaseFragment, view);
    }

    @Override
    public final int getLayoutId() {
        // Uses the same branches as createViewHolder: auo for 55002, aup for 55003, and aun
        // otherwise.
        int i = this.viewType;
        if (i == 55002) {
            return R.layout.auo;
        }
        if (i != 55003) {
            return R.layout.aun;
        }
        return R.layout.aup;
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup, int i) {
        // The type is stored before the superclass creates the view, so that later layout and view
        // holder choices follow it.
        this.viewType = i;
        return super.onCreateItemView(viewGroup);
    }
}
