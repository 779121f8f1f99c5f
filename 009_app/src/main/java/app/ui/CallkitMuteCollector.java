/*
 * Forwards each emitted mute flag to the session as a SetMutedStateAction, so the session's
 * dispatch applies the change; a null value throws on unboxing.
 */
package app.ui;

import kotlin.Unit;

public final class CallkitMuteCollector<T> implements StateCollector {
    public final CallkitSession session;

    public CallkitMuteCollector(CallkitSession callkitSession) {
        this.session = callkitSession;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        boolean muted = (Boolean) obj;
        this.session.dispatch(new SetMutedStateAction(muted));
        return Unit.INSTANCE;
    }
}
