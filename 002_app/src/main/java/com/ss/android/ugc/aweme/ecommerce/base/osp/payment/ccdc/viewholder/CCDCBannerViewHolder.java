/*
 * Displays a banner cell as one full-width text view whose text is the bound item's label name.
 * The view and its 12 dp bottom margin are made in onCreateItemView, and background color and
 * padding are applied once in onItemViewCreated. onBindItemView only updates the text, so
 * rebinding a recycled cell changes nothing but the label.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder;

import ui.ViewUtils;
import app.ui.ItemBindable;
import app.ui.RtlUtils;
import ui.AttrResolver;
import app.ui.ListItem2;
import app.ui.DensityUtils2;
import ui.BannerItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class CCDCBannerViewHolder extends PowerCell implements ItemBindable {
    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View view = this.itemView;
        if ((view instanceof TuxTextView) && view != null) {
            Integer resolveColorOrNull = AttrResolver.resolveColorOrNull(online.lihon.tiktok.R.attr.a0_, view.getContext());
            // If the theme attribute does not resolve, the background falls back to -1, which as
            // an ARGB int is opaque white.
            view.setBackgroundColor(resolveColorOrNull == null ? -1 : resolveColorOrNull.intValue());
            RtlUtils.setRelativePadding(view, DensityUtils2.dpToPx(16), DensityUtils2.dpToPx(12), DensityUtils2.dpToPx(16), DensityUtils2.dpToPx(12), 16);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        BannerItem item = (BannerItem) listItem2;
        super.onBindItemView(item);
        View view = this.itemView;
        // Text is set only when the item view is the text view built in onCreateItemView;
        // labelInfo must be non-null here, since its field is read without a check.
        if (view instanceof TuxTextView) {
            TextView textView = view instanceof TextView ? (TextView) view : null;
            if (textView != null) {
                textView.setText(item.labelInfo.labelName);
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        TuxTextView tuxTextView = new TuxTextView(viewGroup.getContext(), null, 6, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The 12 dp bottom margin separates the banner from the next cell; -1 and -2 mean
        // match-parent width and wrap-content height.
        layoutParams.bottomMargin = DensityUtils2.dpToPx(12);
        ViewUtils.setTextLayoutParams(tuxTextView, layoutParams);
        return tuxTextView;
    }

    @Override
    public final View getBindingView() {
        throw null;
    }
}
