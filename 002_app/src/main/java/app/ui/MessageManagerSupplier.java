/*
 * Supplies the message manager for the SEI router's lazy value. Each invoke looks up the message
 * service and returns the manager for the router's key.
 */
package app.ui;

import com.bytedance.android.message.IMessageService;

import kotlin.jvm.functions.Function0;

public final class MessageManagerSupplier extends LambdaBase implements Function0 {
    public final PlayRuntimeSeiImRouter router;

    public MessageManagerSupplier(PlayRuntimeSeiImRouter receiver) {
        super(0);
        this.router = receiver;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.get(IMessageService.class).get(router.key);
    }
}
