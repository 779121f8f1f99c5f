/*
 * Supplies a new CoroutineErrorHandler, keyed with the CoroutineExceptionHandler key, each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerFactory extends LambdaBase implements Function0 {

    public ExceptionHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CoroutineErrorHandler(CoroutineExceptionHandler.LJLILLLLZI);
    }
}
