/*
 * Defers ErrorReporter.report on a captured Throwable until invoke, which returns Unit; each
 * invoke reports the same instance again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports the given throwable.
 */
public final class ThrowableReporter extends LambdaBase implements Function0 {
    public final Throwable throwable;

    public ThrowableReporter(Throwable th) {
        super(0);
        this.throwable = th;
    }

    @Override
    public final Object invoke() {
        ErrorReporter.report(this.throwable);
        return Unit.INSTANCE;
    }
}
