/*
 * Bridge cell for description video. It builds a ProductDescVideoViewHolder from the item view,
 * the host fragment, the inflated view and a DescVideoCellItemFunction built around this cell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc;

import app.ui.DescVideoCellItemFunction;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import online.lihon.tiktok.R;

public final class PdpBridgeVideoCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        androidx.fragment.app.Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // A null fragment goes to the IllegalStateException below. A fragment that is not an
            // ECBaseFragment fails the cast here with ClassCastException.
            return new ProductDescVideoViewHolder((ViewGroup) getItemView(), (ECBaseFragment) currentFragment, view, new DescVideoCellItemFunction(this));
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeVideoCell. Ensure PowerList is properly attached to a Fragment.");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.atd;
    }
}
