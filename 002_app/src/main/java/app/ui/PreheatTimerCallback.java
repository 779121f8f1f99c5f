/*
 * Timer callback for PreheatViewState. A first argument of 3 sends the machine to state 2; any
 * other value passes the third argument, as a long, to the controller as countdown 1.
 */
package app.ui;

import kotlin.Unit;

public final class PreheatTimerCallback implements TriFunction {
    public final PreheatViewState preheatState;

    public PreheatTimerCallback(PreheatViewState preheatState) {
        this.preheatState = preheatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        ((Number) obj2).intValue();
        long longValue = ((Number) obj3).longValue();
        if (3 == intValue) {
            this.preheatState.getTransitioner().transitionTo(2);
        } else {
            this.preheatState.controller.onCountdown(1, longValue);
        }
        // Unit is returned to satisfy the Kotlin-style function type.
        return Unit.INSTANCE;
    }
}
