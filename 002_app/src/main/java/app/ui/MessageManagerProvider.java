/*
 * Zero-argument function used as the lazy source in ExecutorSeiImRouter. Each invoke looks up
 * IMessageService and asks it for the manager keyed by the owner's userId.
 */
package app.ui;

import com.bytedance.android.message.IMessageService;

import kotlin.jvm.functions.Function0;

public final class MessageManagerProvider extends Lambda implements Function0 {
    public final ExecutorSeiImRouter owner;

    public MessageManagerProvider(ExecutorSeiImRouter ownerValue) {
        super(0);
        this.owner = ownerValue;
    }

    @Override
    public Object invoke() {
        return ServiceLocator3.getService(IMessageService.class).get(this.owner.userId);
    }
}
