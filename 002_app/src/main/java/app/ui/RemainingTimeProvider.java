/*
 * Provider registered as remainingTime: the first invoke creates a RemainingTimeValue and stores
 * it in the scope's remainingTimeValue field, and every later invoke returns that same cached
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RemainingTimeProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope whose field acts as the cache.
     */
    public final DateTimeScope scope;

    public RemainingTimeProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        RemainingTimeValue remainingTimeValue = dateTimeScope.remainingTimeValue;
        if (remainingTimeValue == null) {
            remainingTimeValue = new RemainingTimeValue();
            dateTimeScope.remainingTimeValue = remainingTimeValue;
        }
        return remainingTimeValue;
    }
}
