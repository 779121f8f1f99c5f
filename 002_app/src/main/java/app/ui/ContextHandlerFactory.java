/*
 * One-argument function object that ignores its argument and returns a new ContextHandler on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ContextHandlerFactory extends BaseLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new ContextHandler();
    }

    public ContextHandlerFactory() {
        super(1);
    }
}
