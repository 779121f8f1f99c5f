/*
 * Defers a listener call: the task keeps a listener, an event context and an apply message, and
 * invoke hands the context's room and the message to onApplyMessage, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyMessageTask extends LambdaBase implements Function0 {
    public final LinkMicEventListener handler;

    public final LinkEventContext context;

    public final ApplyMessage message;

    public ApplyMessageTask(LinkMicEventListener linkMicEventListener, LinkEventContext linkEventContext, ApplyMessage applyMessage) {
        this.handler = linkMicEventListener;
        this.context = linkEventContext;
        this.message = applyMessage;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The room is read when invoke runs, not when the task is built.
        handler.onApplyMessage(context.room, message);
        return Unit.INSTANCE;
    }
}
