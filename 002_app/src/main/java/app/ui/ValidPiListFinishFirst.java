/*
 * Wraps the finish step of a valid-PI-list lookup as a Function1 taking a Boolean. invoke forwards
 * the boolean to callback only if it is the first to flip done from false to true.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValidPiListFinishFirst extends FunctionReferenceBase implements Function1 {
    public final AtomicBoolean done;
    public final Function1<Boolean, Unit> callback;

    public ValidPiListFinishFirst(AtomicBoolean atomicBoolean, UcpAdAddressCallback ucpAdAddressCallback) {
        // The super call records arity 1 and the name and signature of the finish function it
        // refers to.
        super(1, RescaleFinishHandler.class, "finish", "getValidPiListResolved$finish(Ljava/util/concurrent/atomic/AtomicBoolean;Lkotlin/jvm/functions/Function1;Z)V", 0);
        this.done = atomicBoolean;
        this.callback = ucpAdAddressCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AtomicBoolean atomicBoolean = this.done;
        Function1<Boolean, Unit> function1 = this.callback;
        AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
        // only the first finish reaches the callback
        if (atomicBoolean.compareAndSet(false, true)) {
            function1.invoke(Boolean.valueOf(booleanValue));
            return Unit.LIZ;
        }
        return Unit.LIZ;
    }
}
