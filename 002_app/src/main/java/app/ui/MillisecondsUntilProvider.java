/*
 * Provider registered as millisecondsUntil: the first invoke creates a MillisecondsUntilValue and
 * stores it in the scope's millisecondsUntilValue field, and every later call returns that same
 * cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MillisecondsUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope whose field acts as the cache.
     */
    public final DateTimeScope scope;

    public MillisecondsUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        MillisecondsUntilValue millisecondsUntilValue = dateTimeScope.millisecondsUntilValue;
        if (millisecondsUntilValue == null) {
            millisecondsUntilValue = new MillisecondsUntilValue();
            dateTimeScope.millisecondsUntilValue = millisecondsUntilValue;
        }
        return millisecondsUntilValue;
    }
}
