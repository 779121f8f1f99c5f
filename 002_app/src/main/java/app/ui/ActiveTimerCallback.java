/*
 * Timer callback for ActiveViewState. A first argument of 3 sends the machine to state 0; any
 * other value passes the third argument, as a long, to the controller as countdown 2.
 */
package app.ui;

import kotlin.Unit;

public final class ActiveTimerCallback implements TriFunction {
    public final ActiveViewState activeState;

    public ActiveTimerCallback(ActiveViewState activeState) {
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        ((Number) obj2).intValue();
        long longValue = ((Number) obj3).longValue();
        if (3 == intValue) {
            this.activeState.getTransitioner().transitionTo(0);
        } else {
            this.activeState.controller.onCountdown(2, longValue);
        }
        // Unit is returned to satisfy the Kotlin-style function type.
        return Unit.INSTANCE;
    }
}
