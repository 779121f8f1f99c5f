/*
 * Mirrors the current call endpoint into the session's audio route: each emitted endpoint is
 * logged and then mapped to a route.
 */
package app.ui;

import kotlin.Unit;

public final class CallkitSessionCollector<T> implements StateCollector {
    public final CallkitSession session;

    public CallkitSessionCollector(CallkitSession callkitSession) {
        this.session = callkitSession;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        AudioEndpoint audioEndpoint = (AudioEndpoint) obj;
        CallkitLog.debug("CallkitSession",
                StringBuilderPool.release(StringBuilderPool.obtain().append("currentCallEndpoint=").append(audioEndpoint)));
        AudioRoute audioRoute = AudioRouteMapper.toAudioRoute(audioEndpoint);
        // An endpoint with no route mapping leaves the previous route in place instead of clearing
        // it.
        if (audioRoute != null) {
            this.session.audioRoute.setValue(audioRoute);
        }
        return Unit.INSTANCE;
    }
}
