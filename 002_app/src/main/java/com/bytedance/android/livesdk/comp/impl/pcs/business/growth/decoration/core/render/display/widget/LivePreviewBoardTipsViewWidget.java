/*
 * Shows board tips in the broadcast preview. After the base onCreate it finds the BoardTipsView in
 * its layout and, when a data channel exists, observes BoardsPermissionChannel with a
 * BoardTipsPermissionListener holding both the tips view and this widget.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.widget;

import app.ui.BoardTipsPermissionListener;
import app.ui.BoardTipsView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LivePreviewBoardTipsViewWidget extends PreviewWidget {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Kept only as a local, so after onCreate the tips view is reached only through the
        // permission listener.
        BoardTipsView tipsView = (BoardTipsView) findViewById(R.id.nis);
        DataChannel dataChannel = this.dataChannel;
        // Without a data channel no listener is registered and the tips view is never updated by
        // permission changes.
        if (dataChannel != null) {
            dataChannel.observe(this, BoardsPermissionChannel.class, new BoardTipsPermissionListener(tipsView, this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hru;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
