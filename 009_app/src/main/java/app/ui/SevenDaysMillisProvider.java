/*
 * Returns seven days as milliseconds, 7 × 86,400,000 = 604,800,000, boxed as a Long and computed
 * fresh on each invoke.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class SevenDaysMillisProvider extends LambdaBase implements Function0<Long> {
    @Override
    public final Object invoke() {
        Long millis = TimeUnit.DAYS.toMillis(7L);
        return millis;
    }

    public SevenDaysMillisProvider() {
        super(0);
    }
}
