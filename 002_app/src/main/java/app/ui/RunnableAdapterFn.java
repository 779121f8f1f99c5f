/*
 * Wraps a Runnable as a zero-arity function: each invoke runs it once on the caller's thread and
 * returns Unit; exceptions from run propagate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Adapts a Runnable into a Function0. */
public final class RunnableAdapterFn extends _02pH implements Function0 {
    public final Runnable runnable;

    public RunnableAdapterFn(final Runnable runnable) {
        super(0);
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        runnable.run();
        return Unit.INSTANCE;
    }
}
