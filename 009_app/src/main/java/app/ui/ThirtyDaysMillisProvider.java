/*
 * Returns thirty days in milliseconds, 2,592,000,000, which exceeds the int maximum of
 * 2,147,483,647 and so needs the Long.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class ThirtyDaysMillisProvider extends LambdaBase implements Function0<Long> {
    @Override
    public final Object invoke() {
        Long millis = TimeUnit.DAYS.toMillis(30L);
        return millis;
    }

    public ThirtyDaysMillisProvider() {
        super(0);
    }
}
