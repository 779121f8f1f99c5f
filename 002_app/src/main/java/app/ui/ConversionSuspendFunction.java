/*
 * Adapts a one-argument callback into a two-argument function: invoke forwards only its first
 * argument to the Function1 held as receiver and returns Unit whatever that callback returns.
 */
package app.ui;

import X._03X6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversionSuspendFunction extends FunctionReferenceBase implements Function2, _03X6 {
    // Passes the collected value to the wrapped callback; the continuation argument is not used.
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Function1) this.receiver).invoke(obj);
        return Unit.INSTANCE;
    }

    public ConversionSuspendFunction(Object obj) {
        // Arity 2 matches the two parameters of invoke, and the receiver must be a Function1, or
        // the cast in invoke throws ClassCastException.
        super(2, obj, RescaleFinishHandler.class, "suspendConversion1", "collectIn$suspendConversion1(Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/subscription/pgc/api/status/SubscriptionStatus;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
