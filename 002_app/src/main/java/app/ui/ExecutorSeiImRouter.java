/*
 * Registers a dispatch-message listener on a message manager looked up by id through
 * IMessageService. The lookup mode depends on FeatureFlags9.initMode, read at construction. A
 * negative value uses a lazy holder backed by MessageManagerProvider; otherwise a plain field is
 * filled on the first call.
 */
package app.ui;

import com.bytedance.android.message.IMessageService;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class ExecutorSeiImRouter {
    public final long userId;
    public final RoomPlayExecutorManager manager;
    public final ExecutorSeiImListener messageListener;
    /**
     * Captured once per instance, so a later change to the flag does not switch the lookup mode of
     * an existing router.
     */
    public final int lazyFlag = FeatureFlags9.initMode;
    public final LazyValue lazyMessageManager;
    public IMessageManager messageManager;

    public ExecutorSeiImRouter(long userId, RoomPlayExecutorManager manager) {
        this.userId = userId;
        this.manager = manager;
        // Set before getMessageManager is first called, because the negative-flag branch
        // dereferences it.
        this.lazyMessageManager = (this.lazyFlag < 0) ?
                LazyFactory.of(new MessageManagerProvider(this)) :
                null;
        this.messageListener = new ExecutorSeiImListener(this);
        IMessageManager imManager = this.getMessageManager();
        if (imManager != null) {
            imManager.addMessageListener(MessageType.EXECUTOR_DISPATCH_MESSAGE.getIntType(), this.messageListener);
        }
        // This is logged even when no manager was found and nothing was registered.
        Logger7.info("ExecutorSeiImRouter", "registered SEI IM listener for EXECUTOR_DISPATCH_MESSAGE");
    }

    public final IMessageManager getMessageManager() {
        if (this.lazyFlag < 0) {
            return (IMessageManager) this.lazyMessageManager.getValue();
        } else {
            IMessageManager messageManager = this.messageManager;
            // A null result is not stored, so each later call repeats the lookup until one
            // succeeds.
            if (messageManager == null) {
                messageManager = ServiceLocator3.getService(IMessageService.class).get(this.userId);
                this.messageManager = messageManager;
            }
            return messageManager;
        }
    }
}
