/*
 * Returns a new DefaultStateStore each time it is invoked, so no two calls share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedHolderCreator extends LambdaBase implements Function0 {
    public SharedHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
