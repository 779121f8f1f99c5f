/*
 * When the live session starts, posts StartLiveEvent through y53 on the voice chat fragment's data
 * channel. This happens only while the fragment's LLJLL flag reads false and the channel exists.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.StartLiveEvent;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastInteractionFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class VoiceChatStartListener implements StartLiveCallback {
    public final VoiceChatBroadcastInteractionFragment fragment;

    public VoiceChatStartListener(VoiceChatBroadcastInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartLive() {
        VoiceChatBroadcastInteractionFragment fragment = this.fragment;
        // The flag is read at the moment of each call, so a start after it turns true posts
        // nothing.
        if (!fragment.LLJLL.get()) {
            DataChannel dataChannel = fragment.LLJJL;
            if (dataChannel != null) {
                dataChannel.y53(StartLiveEvent.class);
            }
        }
    }
}
