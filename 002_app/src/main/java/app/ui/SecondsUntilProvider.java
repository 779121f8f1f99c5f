/*
 * Provider registered as secondsUntil: the first invoke creates a SecondsUntilValue and stores it
 * in the scope's secondsUntilValue field, and every later invoke returns that cached instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondsUntilProvider extends LambdaBase implements Function0 {
    /**
     * Owning scope; its field holds the cache.
     */
    public final DateTimeScope scope;

    public SecondsUntilProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        SecondsUntilValue secondsUntilValue = dateTimeScope.secondsUntilValue;
        if (secondsUntilValue == null) {
            secondsUntilValue = new SecondsUntilValue();
            dateTimeScope.secondsUntilValue = secondsUntilValue;
        }
        return secondsUntilValue;
    }
}
