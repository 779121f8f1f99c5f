/*
 * Forwards each event to the stored listener's onEvent. Because of the cast to AigcEvent, any
 * other argument type throws ClassCastException before the listener runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListenerSubmitAdapter extends Lambda implements Function1<AigcEvent, Unit> {
    public final AigcParams2 listener;

    @Override
    public final Object invoke(Object arg) {
        AigcEvent event = (AigcEvent) arg;
        listener.onEvent(event);
        return Unit.INSTANCE;
    }

    public ListenerSubmitAdapter(AigcParams2 aigcParams2) {
        super(1);
        listener = aigcParams2;
    }
}
