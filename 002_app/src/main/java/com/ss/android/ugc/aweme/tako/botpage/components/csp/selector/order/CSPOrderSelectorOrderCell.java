/*
 * Renders one order row in a PowerCell list. It inflates the order item layout once per view, then
 * on each bind copies a CspOrderItem's title, status, detail and date into text views. The status
 * is colored from a theme attribute chosen by its color token. The detail and date views are
 * hidden when b0.LJJJJIZL reports true for their text. A fresh CspOrderItemClickListener is
 * attached to the row.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp.selector.order;

import common.AttrResolver;
import app.ui.CspOrderItem;
import app.ui.ListItem2;
import common.ViewUtils;

import listeners.CspOrderItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class CSPOrderSelectorOrderCell extends PowerCell {
    /**
     * Static, so one value is shared by every instance of this cell rather than held per row.
     */
    public static Function1<? super CspOrderItem, Unit> onOrderClickListener;

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.item_csp_order_selector_order, viewGroup, false);
    }

    @Override
    public final void onBindItemView(ListItem2 listItem) {
        // The cast assumes this cell is only bound to CspOrderItem; any other ListItem2 would
        // throw ClassCastException.
        CspOrderItem item = (CspOrderItem) listItem;
        ((TextView) this.itemView.findViewById(R.id.tv_csp_order_item_title)).setText(item.title);
        ((TextView) this.itemView.findViewById(R.id.tv_csp_order_item_status)).setText(item.status);
        TextView textView = (TextView) this.itemView.findViewById(R.id.tv_csp_order_item_status);
        String str = item.statusColor;
        Context context = this.itemView.getContext();
        // Map the color token of the status to a theme attribute
        int attr;
        // Tokens are tested in order and the first match wins. Both "UI-Text-Primary" and
        // "UIText1" map to uiText1, and an unmatched or null token also ends at uiText1. For
        // example, "Negative" gives uiDanger and "UI-Text-3" gives uiText3.
        if (b0.LJJIJIIJI(str, "Danger", true) || b0.LJJIJIIJI(str, "Negative", true)) {
            attr = R.attr.uiDanger;
        } else if (b0.LJJIJIIJI(str, "UI-Text-Primary", true)) {
            attr = R.attr.uiText1;
        } else if (b0.LJJIJIIJI(str, "UI-Text-2", true)) {
            attr = R.attr.uiText2;
        } else if (b0.LJJIJIIJI(str, "UI-Text-3", true)) {
            attr = R.attr.uiText3;
        } else if (b0.LJJIJIIJI(str, "UIText1", true)) {
            attr = R.attr.uiText1;
        } else if (b0.LJJIJIIJI(str, "UIText2", true)) {
            attr = R.attr.uiText2;
        } else if (b0.LJJIJIIJI(str, "UIText3", true)) {
            attr = R.attr.uiText3;
        } else {
            attr = R.attr.uiText1;
        }
        // If the chosen attribute does not resolve in the current theme, uiText1 is tried next. If
        // that also fails, the color passed is 0, which is fully transparent.
        Integer resolveAttr = AttrResolver.resolveAttr(attr, context);
        if (resolveAttr == null) {
            resolveAttr = AttrResolver.resolveAttr(R.attr.uiText1, context);
        }
        textView.setTextColor(resolveAttr != null ? resolveAttr.intValue() : 0);
        ((TextView) this.itemView.findViewById(R.id.tv_csp_order_item_detail)).setText(item.detail);
        // Passes 8 (View.GONE) when b0.LJJJJIZL reports true for the detail, otherwise 0
        // (View.VISIBLE), so recycled rows never keep a stale visibility.
        ViewUtils.setVisibility((TuxTextView) this.itemView.findViewById(R.id.tv_csp_order_item_detail), b0.LJJJJIZL(item.detail) ? 8 : 0);
        ((TextView) this.itemView.findViewById(R.id.tv_csp_order_item_date)).setText(item.date);
        ViewUtils.setVisibility((TuxTextView) this.itemView.findViewById(R.id.tv_csp_order_item_date), b0.LJJJJIZL(item.date) ? 8 : 0);
        // The listener is rebuilt on every bind with the current item, so a recycled row clicks
        // through to the order it now shows.
        ViewUtils.bindClickListener(new CspOrderItemClickListener(item, 217), this.itemView);
    }
}
