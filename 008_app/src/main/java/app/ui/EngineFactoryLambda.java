/*
 * Creates a new EngineState on every call, so each invoker gets its own instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EngineFactoryLambda extends LambdaBase
        implements Function0<EngineState> {
    public EngineFactoryLambda() {
        super(0);
    }

    @Override
    public final EngineState invoke() {
        return new EngineState();
    }
}
