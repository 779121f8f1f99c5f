/*
 * Passes on only member messages whose action is 28 or 36, unchanged, to the listener.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

public final class MemberMessageListener implements OnMessageListener {

    public final MessageListener listener;

    public MemberMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMessage(IMessage message) {
        MessageListener listener = this.listener;
        // Null and every other message type fail the instanceof test and are dropped without
        // notice.
        if (message instanceof MemberMessage) {
            int action = ((MemberMessage) message).action;
            if (action == 28 || action == 36) {
                listener.invoke(message);
            }
        }
    }
}
