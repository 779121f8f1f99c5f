/*
 * Defers a listener call: invoke passes the stored context's room and the list-change message to
 * onListChangeMessage and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListChangeMessageTask extends LambdaBase implements Function0 {
    public final LinkMicEventListener handler;

    public final LinkEventContext context;

    public final ListChangeMessage message;

    public ListChangeMessageTask(LinkMicEventListener handler, LinkEventContext context, ListChangeMessage listChangeMessage) {
        this.handler = handler;
        this.context = context;
        this.message = listChangeMessage;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The room comes from the context when invoke runs, not when the task is created.
        handler.onListChangeMessage(context.room, message);
        return Unit.INSTANCE;
    }
}
