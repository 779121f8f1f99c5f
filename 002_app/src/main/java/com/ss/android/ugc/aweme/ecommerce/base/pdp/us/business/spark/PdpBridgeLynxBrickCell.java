/*
 * A bridge cell that hosts its content in the current Fragment. It returns the shared container
 * view as its item view and builds a PdpLynxCardVH around that same container. Both paths need
 * getCurrentFragment to be non-null and throw IllegalStateException otherwise, so the cell must
 * sit under a Fragment before its views are created.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark;

import app.ui.FragmentHostView;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import online.lihon.tiktok.R;

public final class PdpBridgeLynxBrickCell extends PdpBridgeBaseCell {

    @Override
    public final int getLayoutId() {
        return R.layout.as_;
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            throw new IllegalStateException(
                    "Fragment not found for PdpBridgeLynxBrickCell. Ensure PowerList is properly attached to a Fragment.");
        }
        // The host view takes the parent's context and the fragment, and is set before
        // bindItemView binds the container to this cell.
        this.hostView = new FragmentHostView(viewGroup.getContext(), fragment);
        bindItemView(getContainerView(), this);
        return getContainerView();
    }

    @Override
    public final AbsFullSpanVH createViewHolder(View view) {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            throw new IllegalStateException(
                    "Fragment not found for PdpBridgeLynxBrickCell. Ensure PowerList is properly attached to a Fragment.");
        }
        return new PdpLynxCardVH((ViewGroup) getContainerView(), fragment, view);
    }
}
