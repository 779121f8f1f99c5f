/*
 * Creates a new DefaultStateStore on every invocation, so two calls never return the same
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultHolderCreator extends LambdaBase implements Function0 {
    public DefaultHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
