/*
 * Each call builds and returns a new DefaultStateStore, so no instance is shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PooledHolderCreator extends LambdaBase implements Function0 {
    public PooledHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
