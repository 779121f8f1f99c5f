/*
 * Builds an info row for a card entry inside a horizontal container. On bind it adds a 32 by 20 dp
 * image loaded from the item's image URL, followed by a wrap-content text view carrying the item's
 * title. The container is made in onCreateItemView with 16 dp side padding and 12 dp bottom
 * padding, while its children are created in code during each bind rather than inflated.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder;

import ui.ViewUtils;
import app.ui.ItemBindable;
import ui.AttrResolver;
import app.ui.ListItem2;
import app.ui.DensityUtils2;
import app.ui.ImageRequest2;
import app.ui.ImageLoader18;
import ui.CCDCInfoItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class CCDCInfoViewHolder extends PowerCell implements ItemBindable {
    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        CCDCInfoItem item = (CCDCInfoItem) listItem2;
        View view = this.itemView;
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = view instanceof LinearLayout ? (LinearLayout) view : null;
            if (linearLayout != null) {
                SmartImageView smartImageView = new SmartImageView(this.itemView.getContext());
                ViewUtils.setImageLayoutParams(smartImageView, new LinearLayout.LayoutParams(DensityUtils2.dpToPx(32), DensityUtils2.dpToPx(20)));
                // Gravity 16 is Gravity.CENTER_VERTICAL, so the image and the text line up on
                // their vertical centers.
                linearLayout.setGravity(16);
                // The drawable resource sits behind the image, and the themed color is the
                // placeholder shown until the image loads.
                smartImageView.setBackgroundResource(online.lihon.tiktok.R.drawable.b3v);
                ImageRequest2 load = ImageLoader18.load(item.imageUrl);
                load.placeholder(AttrResolver.resolveColor(online.lihon.tiktok.R.attr.c7, this.itemView.getContext()));
                ImageRequest2 request2 = load;
                request2.intoView(smartImageView);
                ImageRequest2 request22 = request2;
                ViewUtils.load(request22);
                linearLayout.addView(smartImageView);
                TuxTextView tuxTextView = new TuxTextView(this.itemView.getContext(), null, 6, 0);
                ViewUtils.setTextLayoutParams(tuxTextView, new LinearLayout.LayoutParams(-2, -2));
                tuxTextView.setTextColorRes(online.lihon.tiktok.R.attr.a2a);
                tuxTextView.setTuxFont(42);
                // The 8 dp top margin is applied after the layout params are assigned, since
                // assigning new params afterwards would replace it.
                DensityUtils2.setTopMargin(DensityUtils2.dpToPx(8), tuxTextView);
                String str = item.title;
                // A null title leaves the text view empty, but the view is still added, so the row
                // keeps the same two children.
                if (str != null) {
                    tuxTextView.setText(str);
                }
                linearLayout.addView(tuxTextView);
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Top padding is 0, so the row sits directly under the cell above it.
        linearLayout.setPadding(DensityUtils2.dpToPx(16), 0, DensityUtils2.dpToPx(16), DensityUtils2.dpToPx(12));
        ViewUtils.setLinearLayoutParams(linearLayout, layoutParams);
        return linearLayout;
    }

    @Override
    public final View getBindingView() {
        throw null;
    }
}
