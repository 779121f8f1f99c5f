/*
 * Listener bound to an ExecutorSeiImRouter that forwards each ExecutorDispatchMessage, with the
 * router, to MainThreadExecutor3 as an ExecutorSeiDispatchTask.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.ExecutorDispatchMessage;

public final class ExecutorSeiImListener implements OnIMMessageListener {
    public final ExecutorSeiImRouter owner;
    public ExecutorSeiImListener(ExecutorSeiImRouter ownerValue) {
        this.owner = ownerValue;
    }

    /**
     * This tag differs from ExecutorDispatchImListener's even though both handle the same message
     * type.
     */
    @Override
    public String messageListenerBizTag() {
        return "executor-sei-im-router";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage imMessage) {
        // Null messages and messages of other types are dropped.
        if (imMessage != null) {
            if (imMessage instanceof ExecutorDispatchMessage) {
                MainThreadExecutor3.post(new ExecutorSeiDispatchTask(this.owner, imMessage));
            }
        }
    }

}
