/*
 * Binds a DispatchFrom row: it always shows the content layout, and when the DispatchFrom text is
 * non-null it shows the label and value views and writes that text into the value view. The label
 * is looked up from itemView and the value from getContainerView, and each view is cached in its
 * own field after the first lookup.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.shipfrom;

import app.ViewVisibility;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DispatchFrom;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

public final class USShipFromVH extends ECJediViewHolder {
    public ConstraintLayout contentLayout;
    public TuxTextView shipFromLabel;
    public TuxTextView shipFromValue;

    public USShipFromVH(ViewGroup viewGroup) {
        super(ViewUtils.inflate(
                ViewUtils.getLayoutInflater(viewGroup.getContext()),
                online.lihon.tiktok.R.layout.b2k,
                viewGroup,
                false));
    }

    @Override
    public final void onBind(Object obj) {
        // A bound object of any other type throws ClassCastException here.
        DispatchFrom dispatchFrom = (DispatchFrom) obj;
        ConstraintLayout constraintLayout = this.contentLayout;
        if (constraintLayout == null) {
            View view = this.itemView;
            constraintLayout = view != null ? (ConstraintLayout) view.findViewById(online.lihon.tiktok.R.id.w95) : null;
            this.contentLayout = constraintLayout;
        }
        // The layout is shown before the text is checked, so it is visible even when there is no
        // text.
        ViewVisibility.show(constraintLayout);
        String str = dispatchFrom.text;
        // With null text, the label and value views are not touched and keep the visibility and
        // text from any earlier bind.
        if (str != null) {
            TuxTextView tuxTextView2 = this.shipFromLabel;
            // The label is only made visible; its text is never set in this holder.
            if (tuxTextView2 == null) {
                View view2 = this.itemView;
                tuxTextView2 = view2 != null ? (TuxTextView) view2.findViewById(online.lihon.tiktok.R.id.w9c) : null;
                this.shipFromLabel = tuxTextView2;
                if (tuxTextView2 != null) {
                    ViewVisibility.show(tuxTextView2);
                }
            } else {
                ViewVisibility.show(tuxTextView2);
            }
            // This pass resolves and shows the value view; the text is written further down.
            TuxTextView tuxTextView3 = this.shipFromValue;
            if (tuxTextView3 == null) {
                View containerView = getContainerView();
                tuxTextView3 = containerView != null ? (TuxTextView) containerView.findViewById(online.lihon.tiktok.R.id.w9b) : null;
                this.shipFromValue = tuxTextView3;
                if (tuxTextView3 != null) {
                    ViewVisibility.show(tuxTextView3);
                }
            } else {
                ViewVisibility.show(tuxTextView3);
            }
            // After the block above has cached shipFromValue, this third read returns the same
            // view, or retries the lookup if it was not found.
            TuxTextView tuxTextView = this.shipFromValue;
            if (tuxTextView == null) {
                View containerView = getContainerView();
                tuxTextView = containerView != null ? (TuxTextView) containerView.findViewById(online.lihon.tiktok.R.id.w9b) : null;
                this.shipFromValue = tuxTextView;
            }
            // Example: DispatchFrom text "CA" leaves the value view reading "CA", with the label
            // shown beside it.
            if (tuxTextView != null) {
                tuxTextView.setText(str);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
