/*
 * Handles an EffectStatusEvent: status 4 makes the session manager resume and then stop, and it
 * ignores every other status.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectStatusHandler extends LambdaBase implements Function1 {
    public EffectStatusHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if (((EffectStatusEvent) obj).status == 4) {
            EffectSessionManager.INSTANCE.resume();
            EffectSessionManager.INSTANCE.stop();
        }
        return Unit.INSTANCE;
    }
}
