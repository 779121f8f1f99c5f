/*
 * Returns a new StatusHolder on each call, so two callers never get the same holder from this
 * factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureStateFactory extends Lambda implements Function0<StatusHolder> {
    @Override
    public final Object invoke() {
        return new StatusHolder();
    }

    public FeatureStateFactory() {
        super(0);
    }
}
