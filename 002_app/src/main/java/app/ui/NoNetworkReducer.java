/*
 * State transform for the no-network case. Given the current NearbyStateReducer, it returns a copy
 * whose data slot holds a NO_NETWORK result tagged with the trigger and the cached filter. The
 * copy also gets a fresh PoiLocationParams with its first flag false and the session event in
 * place.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NoNetworkReducer extends LambdaBase implements Function1 {
    public final /* synthetic */ NearbyFilter $cacheFilter;
    public final /* synthetic */ NearbyLoadType $trigger;
    public final /* synthetic */ NearbyEvent $sessionState;

    public NoNetworkReducer(NearbyLoadType nearbyLoadType, NearbyFilter nearbyFilter, NearbyEvent nearbyEvent) {
        super(1);
        this.$trigger = nearbyLoadType;
        this.$cacheFilter = nearbyFilter;
        this.$sessionState = nearbyEvent;
    }

    @Override
    public final Object invoke(Object o) {
        NearbyStateReducer nearbyStateReducer2 = (NearbyStateReducer) o;
        NearbyDataResult<NearbyFilter> nearbyDataResult = new NearbyDataResult<>(this.$trigger, NearbyErrorCode.NO_NETWORK, this.$cacheFilter);
        NearbyEvent nearbyEvent = this.$sessionState;
        // The time stamp is read each time the reducer is invoked, not when it is built.
        return NearbyStateReducer.copy$default(nearbyStateReducer2, nearbyDataResult, new PoiLocationParams(false, System.currentTimeMillis(), null, 12), nearbyEvent, null, null, null, null, null, 248);
    }
}
