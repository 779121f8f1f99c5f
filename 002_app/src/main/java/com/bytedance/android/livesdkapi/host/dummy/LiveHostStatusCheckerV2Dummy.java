/*
 * Implements ILiveStatusCheckServiceV2 with two methods that ignore every argument.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.FeedRoomMonitorHandler;

import com.bytedance.android.livesdkapi.host.ILiveStatusCheckServiceV2;

import java.util.List;

public final class LiveHostStatusCheckerV2Dummy implements ILiveStatusCheckServiceV2 {
    @Override
    public final void XR0(
            List<String> roomIds,
            String scene,
            boolean isLiveStatusCachSolutionOpen,
            Integer roomCacheMode) {
    }

    /**
     * handler is neither stored nor called back, whatever scene is passed.
     */
    @Override
    public final void dZ(FeedRoomMonitorHandler handler, String scene) {
    }
}
