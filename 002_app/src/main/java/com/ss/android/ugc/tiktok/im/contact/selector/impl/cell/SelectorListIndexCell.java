/*
 * Binds a selector index row: it sets the icon's margin, shows the title only when it has text,
 * and styles the title's font, colour, top margin and end margin. Each style value comes from the
 * item's optional SelectorItemStyle. When the style is null, or that one field is null, a fixed
 * default is used instead.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.cell;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ListItem2;
import app.ui.SelectorItemStyle;
import app.ui.SelectorListIndexItem;
import app.ui.StringResolver3;
import app.ui.StringUtils4;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class SelectorListIndexCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 listItem) {
        SelectorListIndexItem item = (SelectorListIndexItem) listItem;
        View iconView = itemView.findViewById(R.id.l8t);
        SelectorItemStyle style = item.style;
        Integer iconMargin;

        // A style margin is passed through as is; without one, the default is 8 dp converted to
        // pixels.
        if (style != null && (iconMargin = style.iconMargin) != null) {
            StringResolver3.setMargins(iconView, (Integer) null, (Integer) null, null, iconMargin.intValue(), 7);
        } else {
            StringResolver3.setMargins(iconView, (Integer) null, (Integer) null, null, DimenUtils.toPx(DpConverter.toDp(8)), 7);
        }

        TuxTextView titleView = (TuxTextView) itemView.findViewById(R.id.l8y);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a row with an empty title collapses
        // the title view.
        ViewUtils.setVisibility(StringUtils4.isNotEmpty(item.title) ? 0 : 8, titleView);
        titleView.setText(item.title);

        SelectorItemStyle style1 = item.style;
        Integer fontRes;
        // Each pair of branches always sets a value, so a recycled view never keeps the font,
        // colour or margins of an item it showed before.
        if (style1 != null && (fontRes = style1.fontRes) != null) {
            titleView.setTuxFont(fontRes);
        } else {
            titleView.setTuxFont(62);
        }

        SelectorItemStyle style2 = item.style;
        Integer textColor;
        if (style2 != null && (textColor = style2.textColor) != null) {
            titleView.setTextColorRes(textColor);
        } else {
            titleView.setTextColorRes(R.attr.ux);
        }

        SelectorItemStyle style3 = item.style;
        Integer topMargin;
        if (style3 != null && (topMargin = style3.topMargin) != null) {
            StringResolver3.setMargins(titleView, (Integer) null, topMargin.intValue(), null, null, 13);
        } else {
            StringResolver3.setMargins(titleView, (Integer) null, DimenUtils.toPx(DpConverter.toDp(8)), null, null, 13);
        }

        SelectorItemStyle style4 = item.style;
        Integer endMargin;
        if (style4 != null && (endMargin = style4.endMargin) != null) {
            StringResolver3.setMargins(titleView, (Integer) null, (Integer) null, null, endMargin.intValue(), 7);
        } else {
            // Without a style end margin, the title's end margin is reset to 0 rather than to 8
            // dp.
            StringResolver3.setMargins(titleView, (Integer) null, (Integer) null, null, 0, 7);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aet;
    }
}
