/*
 * Slot component for the trending bottom bar. It inflates its layout and finds a child container
 * in onViewCreated. On each bind it passes the item to TrendingEventHandler, then hides that
 * container.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.TrendingEventHandler;
import helpers.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class TrendingBottomBarAssem extends BaseCellSlotComponent {
    public ViewGroup containerView;

    @Override
    public final int getLayoutResId() {
        return R.layout.bcd;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        // The result is null when the id is missing, and onBind skips that case; a view with that
        // id that is not a ViewGroup throws ClassCastException here.
        this.containerView = (ViewGroup) view.findViewById(R.id.cl_);
    }

    @Override
    public final void onBind(Object t) {
        VideoItemParams data = (VideoItemParams) t;
        // The handler runs even when the container is missing.
        TrendingEventHandler.handle(data);
        ViewGroup viewGroup = this.containerView;
        if (viewGroup == null) {
            return;
        } else {
            // 8 is View.GONE.
            int visibility = 8;
            ViewUtils.setGroupVisibility(visibility, viewGroup);
            return;
        }
    }
}
