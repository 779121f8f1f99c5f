/*
 * Holds two static singletons built once at class load: a gate key named "push_PreScheduleGate",
 * and a coroutine scope running on the IO dispatcher with its own job and a CoroutineErrorLogger
 * as its exception handler.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PushPreScheduleGate {
    public static final GateKey preScheduleGate;
    public static final CoroutineScope2 scope;

    static {
        Object o = PushPreScheduleGate.preScheduleGate;
        preScheduleGate = new GateKey("push_PreScheduleGate");
        CoroutineContext context = CoroutineContextFactory.combine(JobFactory.create(), Dispatchers2.IO);
        scope = CoroutineScopeFactory.create(context.plus(new CoroutineErrorLogger(CoroutineExceptionHandler.Key, 9)));
    }
}
