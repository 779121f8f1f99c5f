/*
 * Bridge cell that inflates the about-this-product header layout and wraps it in
 * AboutThisProductHeaderVH, along with the cell's item view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpAboutThisProductHeaderCell extends PdpBridgeBaseCell {
    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        androidx.fragment.app.Fragment currentFragment = getCurrentFragment();
        // The fragment is only checked here and is not passed to the holder. Without a host
        // fragment, the method throws IllegalStateException instead of building a holder.
        if (currentFragment != null) {
            return new AboutThisProductHeaderVH((ViewGroup) getItemView(), view);
        }
        throw new IllegalStateException("Fragment not found for PdpAboutThisProductHeaderCell. Ensure PowerList is properly attached to a Fragment.");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b42;
    }
}
