/*
 * Provider registered as hoursWithoutDayUntil in DateTimeScope: the first invoke creates a
 * HoursWithoutDayUntilValue and stores it in the scope's hoursWithoutDayUntilValue field, and
 * every later invoke returns that same cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HoursWithoutDayUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope; its field holds the cached value.
     */
    public final DateTimeScope scope;

    public HoursWithoutDayUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        HoursWithoutDayUntilValue hoursWithoutDayUntilValue = dateTimeScope.hoursWithoutDayUntilValue;
        if (hoursWithoutDayUntilValue == null) {
            hoursWithoutDayUntilValue = new HoursWithoutDayUntilValue();
            dateTimeScope.hoursWithoutDayUntilValue = hoursWithoutDayUntilValue;
        }
        return hoursWithoutDayUntilValue;
    }
}
