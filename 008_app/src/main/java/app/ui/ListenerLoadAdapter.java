/*
 * Forwards each error event to the stored listener's onErrorEvent. Because of the cast to
 * AigcErrorEvent, any other argument type throws ClassCastException before the listener is
 * reached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListenerLoadAdapter extends Lambda implements Function1<AigcErrorEvent, Unit> {
    public final AigcParams2 listener;

    @Override
    public final Object invoke(Object arg) {
        AigcErrorEvent event = (AigcErrorEvent) arg;
        listener.onErrorEvent(event);
        return Unit.INSTANCE;
    }

    public ListenerLoadAdapter(AigcParams2 aigcParams2) {
        super(1);
        listener = aigcParams2;
    }
}
