/*
 * Returns FeatureFlags.isFeatureEnabled() on each call, so the answer is read when invoked, not
 * when this object was made.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeatureEnabledFlag2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ((Object) FeatureFlags.INSTANCE).getClass();
        return FeatureFlags.isFeatureEnabled();
    }

    public FeatureEnabledFlag2() {
        super(0);
    }
}
