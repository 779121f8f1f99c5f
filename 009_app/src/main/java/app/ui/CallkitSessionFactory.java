/*
 * Creates a CallkitEngine for a CallkitEngineImpl. It picks a Context, builds the engine and
 * registers it through registerWithTelecom. It then hands CallkitInitCallsManagerContinuation to
 * CoroutineLauncher.launch on the owner's scope and returns the new engine.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Creates a CallkitEngine for the engine's context, registers it and starts its setup. */
public final class CallkitSessionFactory extends Lambda implements Function0<CallkitEngine> {
    public final CallkitEngineImpl engine;

    public CallkitSessionFactory(CallkitEngineImpl engine) {
        super(0); this.engine = engine;
    }

    @Override
    public CallkitEngine invoke() {
        Context context;
        // A negative contextMode takes the Context from lazyContext. Otherwise cachedContext is
        // used; when it is null, it is filled from the application Context, so later calls reuse
        // that value.
        if (engine.contextMode < 0) {
            context = (Context) engine.lazyContext.getValue();
        } else {
            context = engine.cachedContext;
            if (context == null) {
                context = AppContextHolder6.INSTANCE.getApplicationContext();
                engine.cachedContext = context;
            }
        }
        CallkitEngine session = new CallkitEngine(context);
        engine.registerWithTelecom(session);
        CoroutineLauncher.launch(engine.scope, null, null, new CallkitInitCallsManagerContinuation(session, engine, null), 3);
        return session;
    }
}
