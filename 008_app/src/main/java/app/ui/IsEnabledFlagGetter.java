/*
 * Supplier that reads FeatureFlags.ENABLED anew on each call and unboxes it, so a null value there
 * would throw.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsEnabledFlagGetter extends LambdaBase implements Function0<Boolean> {
    public IsEnabledFlagGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ((Boolean) FeatureFlags.ENABLED.getValue()).booleanValue();
    }
}
