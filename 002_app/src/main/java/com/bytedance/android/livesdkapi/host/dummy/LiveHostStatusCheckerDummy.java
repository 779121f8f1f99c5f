/*
 * Implements ILiveStatusCheckService with no effect: mr1 ignores its arguments, and gl2 answers
 * false for every message, including null.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;
import com.bytedance.android.livesdkapi.host.ILiveStatusCheckService;

import java.util.Set;

public final class LiveHostStatusCheckerDummy implements ILiveStatusCheckService {
    @Override
    public final void mr1(int type, Set roomIds, Set userIds) {
    }

    @Override
    public final boolean gl2(FeedUserRoomMonitorMessage message) {
        return false;
    }
}
