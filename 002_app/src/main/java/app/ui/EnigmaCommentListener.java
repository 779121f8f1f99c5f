/*
 * Synchronous IM listener, tagged with the widget's biz tag, that turns member messages into
 * comment on/off flags on the widget's data channel. Action 43 stores true under
 * EnigmaCommentEnableChannel and action 44 stores false. Non-member messages and other actions are
 * ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.EnigmaCommentEnableChannel;
import com.bytedance.android.livesdk.impl.revenue.enigma.widget.EnigmaWidget;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class EnigmaCommentListener implements OnIMMessageListener {
    public final EnigmaWidget widget;

    public EnigmaCommentListener(EnigmaWidget enigmaWidget) {
        this.widget = enigmaWidget;
    }

    @Override
    public final String messageListenerBizTag() {
        // Read from the widget on every call, so a changed tag on the widget is picked up.
        return this.widget.bizTag;
    }

    @Override
    public final IMListenerType messageListenerType() {
        // Asks for the SYNC listener type.
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof MemberMessage) {
            MemberMessage memberMessage = (MemberMessage) iMessage;
            if (memberMessage.action == 43) {
                DataChannel dataChannel = this.widget.dataChannel;
                // Without a data channel on the widget the message has no effect.
                if (dataChannel != null) {
                    dataChannel.put(EnigmaCommentEnableChannel.class, true);
                    return;
                }
                return;
            }
            // Reached only when the action is not 43.
            if (memberMessage.action == 44) {
                DataChannel dataChannel2 = this.widget.dataChannel;
                if (dataChannel2 != null) {
                    dataChannel2.put(EnigmaCommentEnableChannel.class, false);
                }
            }
        }
    }
}
