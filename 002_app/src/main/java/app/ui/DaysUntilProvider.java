/*
 * Provider registered as daysUntil: on the first invoke it creates a DaysUntilValue, stores it in
 * the scope's daysUntilValue field, and from then on returns that cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DaysUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope; its field holds the cached value.
     */
    public final DateTimeScope scope;

    public DaysUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        DaysUntilValue daysUntilValue = dateTimeScope.daysUntilValue;
        if (daysUntilValue == null) {
            daysUntilValue = new DaysUntilValue();
            dateTimeScope.daysUntilValue = daysUntilValue;
        }
        return daysUntilValue;
    }
}
