/*
 * Forwards link-room SEI data into the widget's DataChannel. A non-empty SEI string is posted
 * under RtcSeiReceivedChannel. Five other open adapter hooks are overridden with empty bodies, and
 * the rest keep the adapter's no-op behaviour.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class LinkControlListener extends LinkRoomListenerAdapter {
    /**
     * The widget's dataChannel is read on every SEI callback rather than captured, so a channel
     * set on the widget later is still used.
     */
    public final LinkControlWidget widget;

    public LinkControlListener(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final void onSeiReceived(String streamId, String sei) {
        Map<String, Object> map = EmptyExtras.MAP;
        if (!TextUtils.isEmpty(sei)) {
            DataChannel dataChannel = this.widget.dataChannel;
            if (dataChannel != null) {
                dataChannel.post(RtcSeiReceivedChannel.class, sei);
            }
        }
    }

    @Override
    public final void onSessionEvent(int event, LinkSession linkSession) {
    }

    @Override
    public final void onCreateChannelMessage(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onInviteMessage(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteMessageHandled(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onSessionFinished(LinkSession linkSession, int reason) {
    }
}
