/*
 * Supplies a new GuestStateHolder on every invoke, so no two callers share an instance through
 * this provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new GuestStateHolder();
    }

    public NewInstanceProvider() {
        super(0);
    }
}
