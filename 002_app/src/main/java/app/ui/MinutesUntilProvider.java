/*
 * Provider registered as minutesUntil: the first invoke creates a MinutesUntilValue and stores it
 * in the scope's minutesUntilValue field, and every later invoke returns that cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MinutesUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope; its field holds the cache.
     */
    public final DateTimeScope scope;

    public MinutesUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        MinutesUntilValue minutesUntilValue = dateTimeScope.minutesUntilValue;
        if (minutesUntilValue == null) {
            minutesUntilValue = new MinutesUntilValue();
            dateTimeScope.minutesUntilValue = minutesUntilValue;
        }
        return minutesUntilValue;
    }
}
