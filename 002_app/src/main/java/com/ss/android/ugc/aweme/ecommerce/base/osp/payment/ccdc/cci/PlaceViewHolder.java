/*
 * Provides an empty filler cell: a bare view created from the parent's context that, on bind, is
 * set to match the parent's width and to be 1 pixel tall, so it takes a list slot without showing
 * any content.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci;

import app.ui.ListItem2;
import ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class PlaceViewHolder extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        super.onBindItemView(listItem2);
        View view = this.itemView;
        ViewUtils.setViewLayoutParams(view, new ViewGroup.LayoutParams(-1, 1));
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return new View(viewGroup.getContext());
    }
}
