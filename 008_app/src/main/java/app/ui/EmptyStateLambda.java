/*
 * Returns a new PropertyListState(0) on every call; it captures nothing, so all instances behave
 * alike.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStateLambda extends LambdaBase implements Function0<PropertyListState> {
    public EmptyStateLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PropertyListState(0);
    }
}
