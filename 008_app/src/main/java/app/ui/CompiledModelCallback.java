/*
 * A one-argument callback that ignores the CompiledModel it receives and returns Unit, for use
 * where a no-op handler is required.
 */
package app.ui;

import com.google.ai.edge.litert.CompiledModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompiledModelCallback extends LambdaBase
        implements Function1<CompiledModel, Unit> {
    public CompiledModelCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Object object) {
        return Unit.INSTANCE;
    }
}
