/*
 * Posts a global NotifyServerLiveEndSucceedEvent when the live end is reported, but only if at
 * least one of the two finish-encourage A/B settings is active.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.NotifyServerLiveEndSucceedEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageABSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2ABSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class LiveEndNotifier implements LiveEndCallback {

    @Override
    public final void notifyLiveEnd() {
        boolean encourageMatch = AnchorFinishEncourageABSetting.INSTANCE.isMatch();
        // The V2 setting is checked only when the first does not match; either one being on is
        // enough to post the event.
        if (!encourageMatch) {
            boolean encourageV2Enabled = AnchorFinishEncourageV2ABSetting.INSTANCE.isEnable();
            if (!encourageV2Enabled) {
                return;
            }
        }

        DataChannelGlobal.INSTANCE.postGlobalEvent(NotifyServerLiveEndSucceedEvent.class);
    }
}
