/*
 * Returns a new BehaviorSubject on every call, so nothing is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollectionHolderProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new BehaviorSubject<>();
    }

    public CollectionHolderProvider() {
        super(0);
    }
}
