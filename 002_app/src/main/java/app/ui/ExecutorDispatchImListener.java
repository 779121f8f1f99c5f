/*
 * Listener bound to an ExecutorImRouter that accepts only ExecutorDispatchMessage instances. It
 * forwards each one, together with the router, as an ExecutorDispatchImTask posted to
 * MainThreadExecutor3.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.ExecutorDispatchMessage;

public final class ExecutorDispatchImListener implements OnIMMessageListener {
    public final ExecutorImRouter manager;

    public ExecutorDispatchImListener(ExecutorImRouter managerValue) {
        this.manager = managerValue;
    }

    /**
     * This tag differs from the one ExecutorSeiImListener reports, although both listen for the
     * dispatch message type.
     */
    @Override
    public String messageListenerBizTag() {
        return "executor-im-router";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage imMessage) {
        // Null messages and other message types are dropped silently.
        if (imMessage != null) {
            if (imMessage instanceof ExecutorDispatchMessage) {
                MainThreadExecutor3.post(new ExecutorDispatchImTask(this.manager, imMessage));
            }
        }
    }

}
