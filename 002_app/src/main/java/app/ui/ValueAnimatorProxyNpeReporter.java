/*
 * Callback that reports a new Exception with the message ValueAnimatorProxyNPE to ErrorReporter on
 * each invoke, then returns Unit; LazyCallbackHolder takes it as its callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueAnimatorProxyNpeReporter extends LambdaBase implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ErrorReporter.reportException(new Exception("ValueAnimatorProxyNPE"));
        return Unit.INSTANCE;
    }

    public ValueAnimatorProxyNpeReporter() {
        super(0);
    }
}
