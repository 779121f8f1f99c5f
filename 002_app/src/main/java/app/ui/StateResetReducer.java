/*
 * Copies the state with a fresh PoiLocationParams whose flag is false and a ValueHolder wrapping
 * TRUE, both created anew on each run.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateResetReducer extends LambdaBase implements Function1 {
    public StateResetReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return NearbyStateReducer.copy$default((NearbyStateReducer) o, null, new PoiLocationParams(false, System.currentTimeMillis(), null, 12), null, null, null, null, null, new ValueHolder<>(Boolean.TRUE), 125);
    }
}
