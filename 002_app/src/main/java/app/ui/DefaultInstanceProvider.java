/*
 * Supplier that returns a new DisposableBag on every call, so no two callers share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider extends LambdaBase implements Function0 {

    public DefaultInstanceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DisposableBag();
    }
}
