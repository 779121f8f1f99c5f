/*
 * Zero-argument function that always returns the shared AIGCSource.INSTANCE, for callers that
 * expect a supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultAigcScopeProvider extends LambdaBase implements Function0<AIGCSource> {
    public DefaultAigcScopeProvider() {
        super(0);
    }

    @Override
    public final AIGCSource invoke() {
        return AIGCSource.INSTANCE;
    }
}
