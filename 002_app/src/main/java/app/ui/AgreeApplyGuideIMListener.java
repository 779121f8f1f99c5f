/*
 * Turns incoming agree-apply guide IM messages into guide entries on a shared
 * AgreeApplyGuideHelper. onMessage wraps the message's user and display position, the helper's
 * click handler and the message itself into a GuestApplyInfo2, then passes it to enqueueInfo.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.AgreeApplyGuideMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

/**
 * Listens for agree-apply guide IM messages and enqueues a guide
 * for the user they carry.
 */

public final class AgreeApplyGuideIMListener implements OnIMMessageListener {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    public AgreeApplyGuideIMListener(AgreeApplyGuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onMessage(IMessage message) {
        // Other message types, and messages without a user, are dropped and nothing is enqueued.
        if (message instanceof AgreeApplyGuideMessage) {
            AgreeApplyGuideHelper helper = this.helper;
            AgreeApplyGuideMessage iMMessage = (AgreeApplyGuideMessage) message;
            AgreeGuideClickHandler clickListener = helper.clickHandler;
            User user = iMMessage.user;
            if (user != null) {
                // Unlike ShowGuideAction, this entry carries the IM message but passes null where
                // the apply event goes. An accept click on this guide therefore finds no apply id.
                helper.enqueueInfo(new GuestApplyInfo2(
                    user, null, 0L, iMMessage.displayPosition, clickListener, iMMessage, null, 192));
            }
        }
    }

    @Override
    public final String messageListenerBizTag() {
        return "AgreeApplyGuideIM";
    }
}
