/*
 * Passes a cancellation on to the stored listener by calling its onCancelled once per invoke, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerCancelAction extends Lambda implements Function0<Unit> {
    public final AigcParams2 listener;

    @Override
    public final Object invoke() {
        listener.onCancelled();
        return Unit.INSTANCE;
    }

    public ListenerCancelAction(AigcParams2 aigcParams2) {
        super(0);
        listener = aigcParams2;
    }
}
