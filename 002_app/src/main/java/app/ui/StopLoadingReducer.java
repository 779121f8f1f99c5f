/*
 * Copies the state with a fresh PoiLocationParams whose flag is false, stamped with the time of
 * the call; StartLoadingReducer does the same with true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StopLoadingReducer extends LambdaBase implements Function1 {
    public StopLoadingReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return NearbyStateReducer.copy$default((NearbyStateReducer) o, null, new PoiLocationParams(false, System.currentTimeMillis(), null, 12), null, null, null, null, null, null, 253);
    }
}
