/*
 * Shows a full-page loading indicator as soon as its view is created. It finds the status view,
 * makes it visible, and starts its loading state. It then attaches a listener that reacts when the
 * status view is attached to or detached from the window. Every step is skipped if the layout has
 * no status view.
 */
package com.ss.android.ugc.aweme.poi.detail.container.ui;

import app.ui.StatusViewAttachListener;
import app.ui.StatusView;
import app.ui.ViewVisibility2;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent;

import online.lihon.tiktok.R;

public final class PoiDetailLoadingAssem extends PoiDetailBaseUiSlotComponent<Object> {

    public StatusView loadingView;

    @Override
    public final int getLayoutRes() {
        return R.layout.e_3;
    }

    @Override
    public final void onViewCreated(final View view) {
        super.onViewCreated(view);
        this.loadingView = (StatusView) view.findViewById(R.id.x73);
        if (this.loadingView != null) {
            ViewVisibility2.show(this.loadingView);
        }
        StatusView statusView = this.loadingView;
        if (statusView != null) {
            statusView.showLoading();
        }
        StatusView statusView2 = this.loadingView;
        if (statusView2 != null) {
            // Registered after showLoading, so the listener receives the status view once it is
            // already in its loading state.
            statusView2.addOnAttachStateChangeListener(new StatusViewAttachListener(statusView2));
        }
    }
}
