/*
 * One-argument function object that ignores its argument and returns a new ContextService on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ContextServiceFactory extends BaseLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new ContextService();
    }

    public ContextServiceFactory() {
        super(1);
    }
}
