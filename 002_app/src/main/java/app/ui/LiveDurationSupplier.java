/*
 * Returns the seconds since the current EffectSession started while tracking is on, and 0
 * otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveDurationSupplier extends LambdaBase implements Function0 {
    public LiveDurationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean tracking = EffectSessionManager.tracking;
        long seconds = 0L;
        if (tracking) {
            if (EffectSessionManager.currentSession != null) {
                long currentTimeMillis = System.currentTimeMillis();
                EffectSession session = EffectSessionManager.currentSession;
                // If the session turns null between the check and this read, the start time falls
                // back to now, giving 0.
                seconds = (currentTimeMillis - (session != null ? session.startTime : currentTimeMillis)) / 1000;
            }
            // A closed session still reports its duration on this call, but then turns tracking
            // off.
            if (EffectSessionManager.closed) {
                EffectSessionManager.tracking = false;
            }
        }
        return seconds;
    }
}
