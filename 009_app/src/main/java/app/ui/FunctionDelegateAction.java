/*
 * Adapts a Function0<Unit> so that its own result is discarded and Unit.INSTANCE is returned;
 * exceptions from the wrapped call propagate unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards the call to the wrapped {@link Function0} callback.
 */
public final class FunctionDelegateAction extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> function;

    public FunctionDelegateAction(Function0<Unit> function) {
        super(0);
        this.function = function;
    }

    @Override
    public final Object invoke() {
        function.invoke();
        return Unit.INSTANCE;
    }
}
