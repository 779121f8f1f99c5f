/*
 * Hosts the boards display view in the broadcast preview: getLayoutId supplies the layout, and
 * onCreate looks up the BoardsDisplayView in it. When a data channel is present, onCreate also
 * subscribes a PermissionChannelListener built from this widget to BoardsPermissionChannel, so
 * permission updates reach the widget and its view.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.widget;

import app.ui.BoardsDisplayView;
import app.ui.PermissionChannelListener;
import app.ui.PermissionHelper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LiveBoardsDisplayViewWidget extends PreviewWidget {

    /**
     * Assigned in onCreate before the permission listener is registered, so the listener, which is
     * handed this widget, finds the view already set.
     */
    public BoardsDisplayView boardsView;
    /**
     * Built with this widget when the field initialises, which happens before onCreate runs.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper(this);

    @Override
    public final void onCreate() {
        super.onCreate();
        this.boardsView = (BoardsDisplayView) findViewById(R.id.cc7);
        DataChannel dataChannel = this.dataChannel;
        // With no data channel, nothing observes permission updates and the view keeps whatever
        // state its layout gives it.
        if (dataChannel != null) {
            dataChannel.observe(this, BoardsPermissionChannel.class, new PermissionChannelListener(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hrt;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
