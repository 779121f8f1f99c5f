/*
 * State transform that returns a copy of the current NearbyStateReducer. The copy has a new
 * PoiLocationParams with its flag true and the session event set. It also holds a ValueHolder
 * wrapping a FakeRefreshAppendData built from the cached filter and the same event.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResponseStateReducer extends LambdaBase implements Function1 {
    public final /* synthetic */ NearbyFilter $cacheFilter;
    public final /* synthetic */ NearbyEvent $sessionState;

    public ResponseStateReducer(NearbyFilter nearbyFilter, NearbyEvent nearbyEvent) {
        super(1);
        this.$cacheFilter = nearbyFilter;
        this.$sessionState = nearbyEvent;
    }

    @Override
    public final Object invoke(Object o) {
        NearbyStateReducer nearbyStateReducer2 = (NearbyStateReducer) o;
        ValueHolder valueHolder = new ValueHolder<>(new FakeRefreshAppendData(this.$cacheFilter, this.$sessionState));
        return NearbyStateReducer.copy$default(nearbyStateReducer2, null, new PoiLocationParams(true, System.currentTimeMillis(), null, 12), this.$sessionState, null, null, null, valueHolder, null, 185);
    }
}
