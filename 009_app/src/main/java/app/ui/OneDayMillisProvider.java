/*
 * Returns one day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, boxed as a Long; super(0)
 * marks zero arity.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class OneDayMillisProvider extends LambdaBase implements Function0<Long> {
    @Override
    public final Object invoke() {
        Long millis = TimeUnit.DAYS.toMillis(1L);
        return millis;
    }

    public OneDayMillisProvider() {
        super(0);
    }
}
