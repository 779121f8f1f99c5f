/*
 * Every invocation constructs a separate DefaultStateStore, so callers never share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyHolderCreator extends LambdaBase implements Function0 {
    public LazyHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
