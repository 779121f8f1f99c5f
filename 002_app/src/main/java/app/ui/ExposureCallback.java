/*
 * One-argument callback that forwards each event to two listeners in turn: first the function
 * given at construction, then the listener currently held by the ArrayHolder's listenerHolder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExposureCallback extends LambdaBase implements Function1 {
    public final Function1<AvatarUpdateEvent, Unit> callback;
    public final ArrayHolder holder;
    @Override
    public final Object invoke(Object event) {
        Function1 current = this.callback;
        // A null constructor function is skipped rather than failing.
        if (current != null) {
            current.invoke(event);
        }
        // The listener is read at invoke time, not at construction, so one set on the holder later
        // still gets the event; the holder itself must be non-null.
        ListenerHolder listenerHolder = this.holder.listenerHolder;
        if (listenerHolder != null) {
            Function1 listener = listenerHolder.listener;
            if (listener != null) {
                listener.invoke(event);
            }
        }
        return Unit.INSTANCE;
    }

    public ExposureCallback(Function1<? super AvatarUpdateEvent, Unit> function1, ArrayHolder arrayHolder) {
        super(1);
        this.callback = (Function1<AvatarUpdateEvent, Unit>) function1;
        this.holder = arrayHolder;
    }
}
