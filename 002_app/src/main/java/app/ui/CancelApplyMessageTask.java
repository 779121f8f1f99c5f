/*
 * Defers a listener call: invoke passes the stored context's room and the cancel-apply message to
 * onCancelApplyMessage on the stored listener and returns Unit, so the call happens whenever the
 * function is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelApplyMessageTask extends LambdaBase implements Function0 {
    public final LinkMicEventListener handler;

    public final LinkEventContext context;

    public final CancelApplyMessage message;

    public CancelApplyMessageTask(LinkMicEventListener linkMicEventListener, LinkEventContext linkEventContext, CancelApplyMessage linkMicCancelApplyMessage) {
        this.handler = linkMicEventListener;
        this.context = linkEventContext;
        this.message = linkMicCancelApplyMessage;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The room is fetched from the context at invoke time, not at construction.
        handler.onCancelApplyMessage(context.room, message);
        return Unit.INSTANCE;
    }
}
