/*
 * State transform applied after a pull-to-load-more response. It runs the view model's
 * checkResponse on the stored error-code and filter pair, with PULL_LOAD_MORE as the load type. It
 * returns a copy of the current state that holds that result and the session event.
 */
package app.ui;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PullLoadMoreReducer extends LambdaBase implements Function1 {
    public final /* synthetic */ Pair<NearbyErrorCode, NearbyFilter> $pair;
    public final /* synthetic */ NearbyEvent $sessionState;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public PullLoadMoreReducer(NearbyContainerViewModel nearbyContainerViewModel, Pair<? extends NearbyErrorCode, NearbyFilter> pair, NearbyEvent nearbyEvent) {
        super(1);
        this.this$0 = nearbyContainerViewModel;
        // The unchecked cast only narrows the pair's first type argument; the same pair object is
        // kept.
        this.$pair = (Pair<NearbyErrorCode, NearbyFilter>) pair;
        this.$sessionState = nearbyEvent;
    }

    @Override
    public final Object invoke(Object o) {
        NearbyStateReducer nearbyStateReducer2 = (NearbyStateReducer) o;
        NearbyEvent nearbyEvent = this.$sessionState;
        return NearbyStateReducer.copy$default(nearbyStateReducer2, this.this$0.checkResponse(NearbyLoadType.PULL_LOAD_MORE, this.$pair, null), null, nearbyEvent, null, null, null, null, null, 250);
    }
}
