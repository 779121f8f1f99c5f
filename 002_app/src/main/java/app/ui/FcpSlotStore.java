/*
 * Wraps a policy store whose reducer is FcpSlotReducer bound to this instance, forwarding reads,
 * dispatches and selector creation to it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Slot store whose state is driven by FcpSlotReducer. */
public final class FcpSlotStore implements SlotStore {

    public final SlotCallbacks config;
    public final PolicyFilter<FcpSlotState> store;

    public FcpSlotStore(SlotCallbacks config) {
        this.config = config;
        // config is assigned first because the reducer reads it through this store each time an
        // action is reduced.
        this.store = PolicyStores.create(new FcpSlotState(0), null, new FcpSlotReducer(this));
    }

    @Override
    public final FcpSlotState getState() {
        return store.getState();
    }

    @Override
    public final void dispatch(FcpAction action) {
        store.dispatcher().invoke(action);
    }

    @Override
    public final Function0 select(SlotKey key, Function1 extractor) {
        SlotSelector selector = new SlotSelector(key, extractor);
        return PolicyStores.select(store, key, selector);
    }
}
