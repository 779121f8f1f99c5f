/*
 * Copies the state with a fresh PoiLocationParams whose flag is true, stamped with the time of the
 * call; StopLoadingReducer does the same with false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StartLoadingReducer extends LambdaBase implements Function1 {
    public StartLoadingReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return NearbyStateReducer.copy$default((NearbyStateReducer) o, null, new PoiLocationParams(true, System.currentTimeMillis(), null, 12), null, null, null, null, null, null, 253);
    }
}
