/*
 * Close-button widget. onCreate attaches a click listener to the inflated root. onCloseClicked
 * posts a CloseRoomEvent on the room event bus, then sends a sampled exit-click log. The log
 * carries an active flag from CellInfoCache and a live type value from LiveTypeHelper.
 */
package com.bytedance.android.livesdk.widget;

import app.ui.CellInfoCache;
import app.ui.CloseRoomEvent;
import app.ui.EventFactory;
import common.LiveTypeHelper;
import common.LogEventBuilder;
import common.RoomEventBus;
import common.ViewUtils;

import callbacks.ViewClickListener;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

public final class LCCCloseWidget extends LiveWidget {
    /**
     * The close event is posted first, so it has already gone out even if building or sending the
     * log afterwards throws.
     */
    public final void onCloseClicked() {
        RoomEventBus.getInstance().post(new CloseRoomEvent(6));
        LogEventBuilder event = EventFactory.createSampled("livesdk_exit_liveroom_click", LiveLogSampleConfigSetting.getSAMPLE_10());
        event.setDataChannel(dataChannel);

        String typeKey = CellInfoCache.TYPE_KEY;
        int active;
        // The active flag is encoded as int 1 when CellInfoCache reports active and 0 otherwise.
        if (CellInfoCache.INSTANCE.isActive()) {
            active = 1;
        } else {
            active = 0;
        }

        // addParam takes the value first and the key second.
        event.addParam(active, typeKey);
        String sourceKey = CellInfoCache.SOURCE_KEY;
        event.addParam(LiveTypeHelper.getTypeValue(), sourceKey);
        event.send();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.i9r;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View root = getView();
        // No listener is attached when the widget has no view.
        if (root != null) {
            ViewUtils.bindClickListener(new ViewClickListener(this, 104), root);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }
}
