/*
 * List cell for the change-address hint message. It inflates its row layout without attaching it
 * to the parent, then wraps that view in a ChangeAddressMsgV2VH, which it keeps as its holder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list.changeaddressmsgv2;

import X.ChangeHintTextV2;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercebase.view.ECBaseCell;

import online.lihon.tiktok.R;

public final class ChangeAddressMsgV2Cell extends ECBaseCell<ChangeHintTextV2, ChangeAddressMsgV2VH> {
    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        View inflate = ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.am4, viewGroup, false);
        // The holder is set before the view is returned, so it exists as soon as the cell's view
        // does.
        this.viewHolder = new ChangeAddressMsgV2VH(inflate);
        return inflate;
    }
}
