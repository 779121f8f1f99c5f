/*
 * Sets up the fans-club entry of the preview bottom area. It makes the same layout choice as the
 * share widget and supplies text and type id 23. It logs "fan_club" clicks after the parent
 * handles the click, and logs show events on onShow and whenever a visibility refresh leaves the
 * view visible.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.upsell;

import app.ui.BottomContainerProvider;
import app.ui.ChannelLogger;
import app.ui.ViewUtils4;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFansClubWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;

import online.lihon.tiktok.R;

public final class PreviewFansClubRevisionWidget extends PreviewFansClubWidget {
    @Override
    public final int getLayoutId() {
        if (PreviewEnterFpsOptSetting.INSTANCE.enable()) {
            return R.layout.ib0;
        }
        return R.layout.iaz;
    }

    @Override
    public final void onClick(View it) {
        // The parent handles the click first; the log runs only if that call returns normally.
        super.onClick(it);
        ChannelLogger.logClickEvent(dataChannel, "fan_club");
    }

    @Override
    public final String getTitle() {
        // Title, description and getTypeId share id 23 and must change together.
        return BottomContainerProvider.getTextForId(23);
    }

    @Override
    public final String getDescription() {
        return BottomContainerProvider.getAltTextForId(23);
    }

    @Override
    public final Integer getTypeId() {
        return 23;
    }

    @Override
    public final void onShow() {
        // Only logs; unlike the share widget, no state refresh happens here.
        ChannelLogger.logShowEvent(dataChannel, "fan_club");
    }

    @Override
    public final void refreshVisibility() {
        super.refreshVisibility();
        // Checked after the parent refresh so it reflects the visibility just set.
        if (ViewUtils4.isViewVisible(this.getView())) {
            ChannelLogger.logShowEvent(dataChannel, "fan_club");
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
