/*
 * Provider registered as hoursUntil: the first invoke creates a HoursUntilValue and stores it in
 * the scope's hoursUntilValue field, and every later call returns that cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HoursUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope whose field acts as the cache.
     */
    public final DateTimeScope scope;

    public HoursUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        HoursUntilValue hoursUntilValue = dateTimeScope.hoursUntilValue;
        if (hoursUntilValue == null) {
            hoursUntilValue = new HoursUntilValue();
            dateTimeScope.hoursUntilValue = hoursUntilValue;
        }
        return hoursUntilValue;
    }
}
