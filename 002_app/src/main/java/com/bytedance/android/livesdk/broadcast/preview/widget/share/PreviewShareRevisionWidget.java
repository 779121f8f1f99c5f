/*
 * Sets up the share entry of the broadcast preview's bottom area. It picks one of two layouts from
 * a frame-rate setting and supplies the icon, the title, the description and type id 11. It also
 * logs "share" show and click events to the data channel. A show refreshes state before it logs,
 * and a visibility refresh logs only when the view ends up visible.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.share;

import app.ui.BottomContainerProvider;
import app.ui.ChannelLogger;
import app.ui.ViewUtils4;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;

import online.lihon.tiktok.R;

public final class PreviewShareRevisionWidget extends PreviewShareWidget {

    @Override
    public final int getLayoutId() {
        // The setting is read on every call, so the layout follows the flag's value at inflation
        // time.
        return PreviewEnterFpsOptSetting.INSTANCE.enable()
            ? R.layout.ib0
            : R.layout.iaz;
    }

    @Override
    public final void onClick(View v) {
        // The parent's onClick is not called here; the click only passes false to updateState and
        // then logs.
        this.updateState(false);
        ChannelLogger.logClickEvent(dataChannel, "share");
    }

    @Override
    public final void refreshVisibility() {
        super.refreshVisibility();

        // This check runs after the parent refresh, so it sees the visibility just set; a hidden
        // or null view logs nothing.
        if (ViewUtils4.isViewVisible(this.getView())) {
            ChannelLogger.logShowEvent(dataChannel, "share");
        }
    }

    @Override
    public final Integer getIconRes() {
        return R.raw.icon_arrow_turn_up_right;
    }

    @Override
    public final String getTitle() {
        // Title, description and getTypeId all use 11, so changing the id means changing all
        // three.
        return BottomContainerProvider.getTextForId(11);
    }

    @Override
    public final String getDescription() {
        return BottomContainerProvider.getAltTextForId(11);
    }

    @Override
    public final Integer getTypeId() {
        return 11;
    }

    @Override
    public final void onShow() {
        this.refreshState();
        ChannelLogger.logShowEvent(dataChannel, "share");
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
