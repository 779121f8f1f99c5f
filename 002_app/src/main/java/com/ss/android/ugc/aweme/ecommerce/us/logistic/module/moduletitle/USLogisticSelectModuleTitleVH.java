/*
 * Binds the same title layout as USLogisticModuleTitleVH but ignores the bound data and always
 * shows one fixed string resource. It makes the content layout visible and fills the title view,
 * and both views are cached in fields after the first lookup.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.moduletitle;

import app.ViewVisibility;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

public final class USLogisticSelectModuleTitleVH extends ECJediViewHolder {
    public ConstraintLayout contentLayout;
    public TuxTextView titleText;

    /**
     * Inflates the same layout resource as USLogisticModuleTitleVH, so ids pa3 and pa2 resolve the
     * same way.
     */
    public USLogisticSelectModuleTitleVH(ViewGroup viewGroup) {
        super(ViewUtils.inflate(
                ViewUtils.getLayoutInflater(viewGroup.getContext()),
                online.lihon.tiktok.R.layout.b2f,
                viewGroup,
                false));
    }

    @Override
    public final void onBind(Object obj) {
        // Unlike the sibling holder, the content layout is looked up through getContainerView
        // rather than itemView.
        ConstraintLayout constraintLayout = this.contentLayout;
        if (constraintLayout == null) {
            View containerView = getContainerView();
            ConstraintLayout constraintLayout2 = containerView != null ? (ConstraintLayout) containerView.findViewById(online.lihon.tiktok.R.id.pa3) : null;
            this.contentLayout = constraintLayout2;
            if (constraintLayout2 != null) {
                ViewVisibility.show(constraintLayout2);
            }
        } else {
            ViewVisibility.show(constraintLayout);
        }
        TuxTextView tuxTextView = this.titleText;
        if (tuxTextView == null) {
            View containerView = getContainerView();
            tuxTextView = containerView != null ? (TuxTextView) containerView.findViewById(online.lihon.tiktok.R.id.pa2) : null;
            this.titleText = tuxTextView;
        }
        if (tuxTextView != null) {
            // getText keeps any styling spans in the resource, which getString would drop.
            tuxTextView.setText(this.itemView.getContext().getText(2131833665));
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
