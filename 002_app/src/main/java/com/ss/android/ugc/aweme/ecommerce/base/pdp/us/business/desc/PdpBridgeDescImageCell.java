/*
 * Bridge cell that shows a description image through ProductDescImageViewHolderV2. The holder gets
 * the cell's item view, the inflated view and a DescImageCellItemFunction built around this cell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc;

import app.ui.DescImageCellItemFunction;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeDescImageCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        androidx.fragment.app.Fragment currentFragment = getCurrentFragment();
        // A host fragment must be present before the holder is built, though the fragment itself
        // is not passed to it. Without one, createViewHolder throws IllegalStateException.
        if (currentFragment != null) {
            return new ProductDescImageViewHolderV2((ViewGroup) getItemView(), view, new DescImageCellItemFunction(this));
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeDescTextCell. Ensure PowerList is properly attached to a Fragment.");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.av_;
    }
}
