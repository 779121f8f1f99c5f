/*
 * Returns its Long argument as an equal Long, acting as a no-op Long transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LongIdentity extends LambdaBase implements Function1<Long, Long> {
    public LongIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Long.valueOf(((Number) obj).longValue());
    }
}
