/*
 * Skeleton placeholder view holder. It uses the supplied view or inflates the aub layout through
 * PdpResourcePreloader, binds no data, and only forwards lifecycle events to its superclass.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.skeleton;

import app.ui.PdpResourcePreloader;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;

import online.lihon.tiktok.R;

public final class PdpGlobalSkeletonVH extends AbsFullSpanVH {
    public final View providedView;

    public PdpGlobalSkeletonVH(View view, ViewGroup viewGroup) {
        // When no view is supplied, aub is inflated using the parent's context without attaching
        // it to the parent. In that case providedView stays null.
        super(view == null ? PdpResourcePreloader.inflate2(viewGroup.getContext(), R.layout.aub, viewGroup, false) : view);
        this.providedView = view;
    }

    /**
     * Binding does nothing, so any model passed in leaves the skeleton unchanged.
     */
    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
