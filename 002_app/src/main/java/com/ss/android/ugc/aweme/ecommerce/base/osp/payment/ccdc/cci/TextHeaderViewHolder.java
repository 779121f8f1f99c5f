/*
 * Shows a text header cell backed by a single text view created in code, and binding copies the
 * item's text into it along with full width, wrap-content height, padding, text color and font.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci;

import ui.ViewUtils;
import app.ui.RtlUtils;
import app.ui.ListItem2;
import app.ui.DensityConverter;
import ui.TextHeaderItem;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class TextHeaderViewHolder extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        TextHeaderItem item = (TextHeaderItem) listItem2;
        super.onBindItemView(item);
        View view = this.itemView;
        // The type check guards against an item view that is not the text view created in
        // onCreateItemView; in that case binding does nothing beyond the superclass call.
        if (view instanceof TuxTextView) {
            TuxTextView tuxTextView = view instanceof TuxTextView ? (TuxTextView) view : null;
            if (tuxTextView != null) {
                ViewUtils.setTextLayoutParams(tuxTextView, new ViewGroup.LayoutParams(-1, -2));
                // px and px2 hold 12 dp and px3 and px4 hold 16 dp, and they are passed
                // interleaved as 16, 12, 16, 12.
                int px = DensityConverter.toPx(12);
                int px2 = DensityConverter.toPx(12);
                int px3 = DensityConverter.toPx(16);
                int px4 = DensityConverter.toPx(16);
                RtlUtils.setRelativePadding(tuxTextView, px3, px, px4, px2, 16);
                tuxTextView.setText(item.text);
                tuxTextView.setTextColorRes(online.lihon.tiktok.R.attr.a2c);
                tuxTextView.setTuxFont(51);
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return new TuxTextView(viewGroup.getContext(), null, 6, 0);
    }
}
