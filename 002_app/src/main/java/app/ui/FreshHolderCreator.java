/*
 * Builds a new DefaultStateStore on every call and keeps no reference to the stores it returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FreshHolderCreator extends LambdaBase implements Function0 {
    public FreshHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
