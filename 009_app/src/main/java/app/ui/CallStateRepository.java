/*
 * Exposes call state to readers by delegating to a CallStateStoreApi: the full UI-state flow comes
 * straight from the store, and the item id and item name flows are projections built with the
 * store's mapState.
 */
package app.ui;

public final class CallStateRepository implements CallStateRepositoryApi {

    public final CallStateStoreApi store;

    public CallStateRepository(CallStateStoreApi callStateStoreApi) {
        this.store = callStateStoreApi;
    }

    @Override
    public Flow2<CallRoomUiState> getStateFlow() {
        return this.store.getStateFlow();
    }

    @Override
    public Flow2<String> getItemIdFlow() {
        // Each call creates a new selector and a new mapped flow over the same store state;
        // nothing is cached here.
        return this.store.mapState(new ItemIdSelector());
    }

    @Override
    public Flow2<String> getItemNameFlow() {
        return this.store.mapState(new ItemNameSelector());
    }
}
