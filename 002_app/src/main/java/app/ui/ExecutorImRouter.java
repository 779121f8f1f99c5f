/*
 * Ties a RoomPlayExecutorManager to the message manager found in a DataChannel. It registers a
 * dispatch listener for EXECUTOR_DISPATCH_MESSAGE once, at construction.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class ExecutorImRouter {
    public final DataChannel channel;
    public final RoomPlayExecutorManager manager;
    public final ExecutorDispatchImListener listener;

    public ExecutorImRouter(DataChannel channelValue, RoomPlayExecutorManager managerValue) {
        this.channel = channelValue;
        this.manager = managerValue;
        DataChannel context = channelValue;
        // The listener takes this router as its argument, so it is built before registration; the
        // constructor never removes it.
        this.listener = new ExecutorDispatchImListener(this);
        // A null channel or a missing message manager leaves the listener unregistered and only
        // logs a warning, so no dispatch messages arrive through this route.
        IMessageManager messageManager = context != null ? (IMessageManager) context.Rk0(MessageManagerChannel.class) : null;
        if (messageManager != null) {
            messageManager.addMessageListener(MessageType.EXECUTOR_DISPATCH_MESSAGE.getIntType(), this.listener);
            Logger7.info("ExecutorImRouter", "registered EXECUTOR_DISPATCH_MESSAGE listener");
        } else {
            Logger7.warn("ExecutorImRouter", "dataChannel or MessageManagerData is null, IM listener not registered");
        }
    }
}
