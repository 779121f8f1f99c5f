/*
 * Sends public-screen clip updates for take-stage, gated by LiveMatchTakeStageOptSetting. A
 * recover request, or a disabled CurrentUserProvider, publishes an empty clip at once. Otherwise
 * the work is deferred by 100 ms to an ObjectFlagRunnable that carries the link-mic controller and
 * isAnchor.
 */
package app.ui;

import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;

import app.lambda.ObjectFlagRunnable;

public final class PublicScreenClipSender {

    public static void sendClipEvent(boolean isAnchor, boolean recover) {
        Logger13.info("take_stage_hole", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendClipEvent, isAnchor=").append(isAnchor).append(", recover=").append(recover)));
        if (!LiveMatchTakeStageOptSetting.INSTANCE.isEnableOptPublicScreenOverlap()) {
            return;
        }
        LinkSession session = ServiceLocator18.getServices().getActiveLinkSession();
        LinkMicController linkMic = session != null ? session.getLinkMic() : null;
        // The reset puts a PublicScreenClipInfo with no rects and ratio 0 on the global channel,
        // and is skipped when that channel is null.
        if (recover || !CurrentUserProvider.isEnabled()) {
            DataChannelGlobal photoDetailFragmentEnterMethod = DataChannelGlobal.editExitApi;
            if (photoDetailFragmentEnterMethod != null) {
                photoDetailFragmentEnterMethod.put(LivePublicScreenClipChannel.class, new PublicScreenClipInfo(new ArrayList<>(), 0.0f));
            }
            return;
        }
        // linkMic is null when there is no active session or no link mic, and is passed on as it
        // is.
        MainHandler2.postDelayed(new ObjectFlagRunnable(linkMic, isAnchor, 1), 100L);
    }
}
