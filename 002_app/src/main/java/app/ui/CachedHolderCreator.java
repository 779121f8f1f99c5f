/*
 * Returns a newly constructed DefaultStateStore on every call; no instance is kept between
 * invocations.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedHolderCreator extends LambdaBase implements Function0 {
    public CachedHolderCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
