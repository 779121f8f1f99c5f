/*
 * Supplies the return policy cell of the detail list: a fixed layout plus a UsReturnPolicyVH that
 * receives the item view, the host fragment and the given view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.returnpolicy;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

public final class PdpBridgeReturnPolicyCell extends PdpBridgeBaseCell {
    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.b4b;
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        Fragment currentFragment = getCurrentFragment();
        // A fragment of another type than ECBaseFragment fails the cast with ClassCastException; a
        // missing one throws IllegalStateException.
        if (currentFragment != null) {
            return new UsReturnPolicyVH((ViewGroup) getItemView(), (ECBaseFragment) currentFragment, view);
        }
        throw new IllegalStateException("Fragment not found for PdpBridgeReturnPolicyCell. Ensure PowerList is properly attached to a Fragment.");
    }
}
