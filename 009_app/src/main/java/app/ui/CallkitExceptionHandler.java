/*
 * Acts as the coroutine exception handler for a CallkitEngineImpl. A failure is logged under the
 * CallkitEngineImpl tag, then announced through the engine's dispatcher as a ReleasedEvent for
 * whichever session is current. The CoroutineContext element methods delegate to
 * ContextElementDefaults, so this object behaves as a single-element context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** CoroutineExceptionHandler for CallkitEngineImpl that reports the current session as released. */
public final class CallkitExceptionHandler implements CoroutineExceptionHandler {
    public final CallkitEngineImpl engine;

    public CallkitExceptionHandler(CallkitEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public ContextKey<?> getKey() {
        // Returning the standard handler key lets coroutine machinery find this object in a
        // context as its exception handler.
        return (ContextKey) CoroutineExceptionHandler.Key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(ContextKey<E> key) {
        return (E) ContextElementDefaults.get(this, key);
    }

    public CoroutineContext minusKey(ContextKey<?> key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        Logger44.error("CallkitEngineImpl", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onException: ").append(throwable)));
        CallkitEventDispatcher dispatcher = engine.dispatcher;
        CallkitSession callkitSession = (CallkitSession) engine.currentSession.getValue();
        String sessionId;
        // A missing current session, or a session without an id, still produces a release event,
        // with an empty id.
        if (callkitSession == null || (sessionId = callkitSession.sessionId) == null) {
            sessionId = "";
        }
        dispatcher.emit(new ReleasedEvent(sessionId));
    }

    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) ContextElementDefaults.fold(this, initial, operation);
    }
}
