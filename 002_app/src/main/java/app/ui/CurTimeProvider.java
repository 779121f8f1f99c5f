/*
 * Lazily creates the scope's CurTimeValue on the first invoke, stores it in the DateTimeScope, and
 * returns that same instance on every later call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurTimeProvider extends LambdaBase implements Function0 {
    /**
     * Scope whose curTimeValue field serves as the cache.
     */
    public final DateTimeScope scope;

    public CurTimeProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        CurTimeValue curTimeValue = dateTimeScope.curTimeValue;
        if (curTimeValue == null) {
            curTimeValue = new CurTimeValue();
            dateTimeScope.curTimeValue = curTimeValue;
        }
        return curTimeValue;
    }
}
