/*
 * Function reference to targetId on TargetIdSource, taking no arguments; invoke returns whatever
 * TargetIdSource.targetId() gives.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TargetIdProvider extends FunctionReference implements Function0 {
    public TargetIdProvider(final Object o) {
        super(0, o, TargetIdSource.class, "targetId", "targetId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        return TargetIdSource.targetId();
    }
}
