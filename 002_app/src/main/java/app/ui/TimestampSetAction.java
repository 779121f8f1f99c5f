/*
 * Writes the captured timestamp into the loaded resource info passed as the argument. The argument
 * must be a LoadedResourceInfo, or the cast fails.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampSetAction extends LambdaBase implements Function1 {
    public final long timestamp;

    public TimestampSetAction(long timestamp) {
        super(1);
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object host) {
        ((LoadedResourceInfo) host).timestamp = timestamp;
        return Unit.INSTANCE;
    }
}
