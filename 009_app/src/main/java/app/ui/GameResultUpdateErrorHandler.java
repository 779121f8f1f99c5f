/*
 * Exception handler that turns the error into a code with ErrorCodes.fromThrowable and stores it
 * in the captured ObjectRef, so its holder can check the failure afterwards.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameResultUpdateErrorHandler extends LambdaBase implements Function1<Exception, Unit> {
    public final ObjectRef<Integer> result;

    public GameResultUpdateErrorHandler(ObjectRef<Integer> result) {
        super(1);
        this.result = result;
    }

    @Override
    public final Object invoke(Object e) {
        this.result.element = ErrorCodes.fromThrowable((Throwable) e);
        return Unit.INSTANCE;
    }
}
