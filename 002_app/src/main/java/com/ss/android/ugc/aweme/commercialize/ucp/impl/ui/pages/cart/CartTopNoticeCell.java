/*
 * Cart notice cell that inflates a fixed layout. On bind, it attaches a TopNoticeClickListener,
 * built from the item and the code 147, to the learn-more view.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart;

import common.CartTopNoticeItem;
import app.ui.ListItem2;
import common.ViewUtils;

import listeners.TopNoticeClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class CartTopNoticeCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 listItem) {
        CartTopNoticeItem data = (CartTopNoticeItem) listItem;
        View learnMoreView = this.itemView.findViewById(R.id.ucp_cart_top_notice_learn_more);
        // A layout without the learn-more view gets no click handling. A new listener on each bind
        // keeps the handler tied to the current item.
        if (learnMoreView != null) {
            ViewUtils.bindClickListener(new TopNoticeClickListener(data, 147), learnMoreView);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = ViewUtils.from(context);
        return ViewUtils.inflate(inflater, R.layout.idd, parent, false);
    }
}
