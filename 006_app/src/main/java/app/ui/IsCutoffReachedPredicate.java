/*
 * Answers whether a timestamp has reached the cutoff by delegating to
 * ChatPrefsHelper.isCutoffReached.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsCutoffReachedPredicate extends LambdaBase implements Function1<Long, Boolean> {
    public IsCutoffReachedPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        // Non-Number input throws ClassCastException.
        long timestamp = ((Number) p0).longValue();
        ((ChatPrefsHelper) ChatPrefsHelper.instance).getClass();
        return ChatPrefsHelper.isCutoffReached(timestamp);
    }
}
