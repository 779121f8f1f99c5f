/*
 * Defers a listener call: invoke sends the stored context's room and cancel-invite message to
 * onCancelInviteMessage and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelInviteMessageTask extends LambdaBase implements Function0 {
    public final LinkMicEventListener handler;

    public final LinkEventContext context;

    public final CancelInviteMessage message;

    public CancelInviteMessageTask(LinkMicEventListener handler, LinkEventContext context, CancelInviteMessage message) {
        this.handler = handler;
        this.context = context;
        this.message = message;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The context's room is read at invoke time, so the call sees whatever room the context
        // holds then.
        handler.onCancelInviteMessage(context.room, message);
        return Unit.INSTANCE;
    }
}
