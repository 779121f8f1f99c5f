/*
 * Builds an 8 dp tall, full-width divider row in code, with no inflated layout. onCreate sets its
 * size, a 16 dp margin and a background color taken from the theme. onBind has nothing to update
 * because the row shows no item data.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh;

import common.AttrResolver;
import common.DimenUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import common.ViewUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import online.lihon.tiktok.R;

public final class USDividerViewHolder extends ECJediViewHolder {

    public USDividerViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
    }

    @Override
    public final void onCreate() {
        // -1 is MATCH_PARENT for the width; the 8 dp height is converted to pixels and then to an
        // int.
        ViewUtils.setLayoutParams(itemView,
                new RecyclerView.LayoutParams(-1,
                        DimenUtils.toInt(
                                DpConverter.dpToPx(8)
                        )
                ));
        // The 16 dp value is converted to int pixels the same way before it is handed over.
        RtlUtils.updateMarginsRelative(itemView, null,
                DimenUtils.toInt(DpConverter.dpToPx(16)),
                null, null, false, 29);
        // The color attribute may not resolve in the current theme; in that case the background is
        // left unchanged.
        Integer color =
                AttrResolver.resolveColor(R.attr.a0_,
                        itemView.getContext());
        if (color != null) {
            itemView.setBackgroundColor(color);
        }
    }

    @Override
    public final void onBind(Object data) {

    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

}
