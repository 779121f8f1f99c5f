/*
 * Skeleton cell for the cart while it loads. It inflates a fixed layout, and on bind it sets the
 * cue text view to a localized string with " (2)" appended. The bound item is ignored.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart;

import app.ui.ListItem2;
import common.StringBuilderUtils;
import common.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class CartLoadingSkeletonCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 item) {
        TextView titleView = (TextView) this.itemView.findViewById(R.id.cue);
        // A layout without the cue view simply gets no text.
        if (titleView != null) {
            String title = titleView.getContext().getString(2131860085) + " (2)";
            titleView.setText(StringBuilderUtils.toText(StringBuilderUtils.create().append(title)));
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = ViewUtils.from(context);
        return ViewUtils.inflate(inflater, R.layout.id_, parent, false);
    }
}
