/*
 * One-argument function that ignores its input and returns a new BooleanResult holding false on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FalseResultAction extends FunctionBase implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        return new BooleanResult(false);
    }

    public FalseResultAction() {
        super(1);
    }
}
