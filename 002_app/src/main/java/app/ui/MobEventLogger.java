/*
 * Two-argument function that logs the event named by its first argument with the values of the
 * EventParamsBuilder passed second; other argument types fail the casts.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobEventLogger extends LambdaBase implements Function2 {
    public MobEventLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventLogger.logEvent((String) obj, ((EventParamsBuilder) obj2).values);
        return Unit.INSTANCE;
    }
}
