/*
 * Shows a tip cell inflated from a layout resource, whose tvTip text view receives the bound
 * item's text. Spacing of 20 dp goes through the same spacing helper the other cells use, but here
 * it is applied on every bind instead of once at creation.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder;

import app.ui.ItemBindable;
import app.ui.ListItem2;
import app.ui.ViewHider;
import app.ui.DensityConverter;
import ui.TipItem;
import ui.ViewSpacingHelper;
import ui.SpacingConfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

public final class CCDCTipsViewHolder extends PowerCell implements ItemBindable {
    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        TipItem item = (TipItem) listItem2;
        // Reapplied on each bind, so a recycled view gets the same spacing regardless of the item
        // it showed before.
        ViewSpacingHelper.apply(this.itemView, new SpacingConfig(DensityConverter.toPx(20), 0, 0, 0, false, 0, true, 254));
        ((TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.tvTip)).setText(item.text);
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewHider.inflate(online.lihon.tiktok.R.layout.ao7, viewGroup, false);
    }

    @Override
    public final View getBindingView() {
        throw null;
    }
}
